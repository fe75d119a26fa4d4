/*
 * Builds and lays out one status row of a monitor display: a task LED and alias label on the left
 * and, from the right edge inward, SQL, log, App and WFE LEDs. set copies a SharePointData into
 * fields, initComponents adds and positions the children inside rec from them, and paint fills a
 * light band behind the SQL LED. Every LED but the task LED is added only when its visible flag is
 * true, yet all receive bounds, which the alias width and paint depend on. reset clears colours
 * and visibility and removes every child, so set and initComponents must follow before the row
 * shows again.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;

public class SharePoint extends Row
{
	private static final long serialVersionUID = 1L;

    /**
     * The Checked flags and colours go to each LED's set call; isBiColor and ledDiskColor go only
     * to the task LED.
     */
    boolean         ledUpChecked;
    boolean         ledWFEChecked;
    boolean         ledWFEVisible;
    boolean         ledAppChecked;
    boolean         ledAppVisible;
    boolean         ledSQLChecked;
    boolean         ledSQLVisible;
    boolean         ledLogChecked;
    boolean         ledLogVisible;
    boolean         isBiColor;
    
    Color           ledUpColor;
    Color           ledAppColor;
    Color           ledWFEColor;
    Color           ledSQLColor;
    Color           ledLogColor;
    Color           ledDiskColor;
    
    public String tooltipText_wfe = "";
    public String tooltipText_app = "";
    public String toolTipText_up = "";
    public String toolTipText_sql = "";
    public String toolTipText_Alias = "";
    public String toolTipText_log = "";
    private TaskLed upLed;
    private Led     sqlLed;
    private Led     logLed;
	private Led appLed;
	private Led wfeLed;
	  private ToolTip upLedTip;
	    private ToolTip sqlLedTip;
	 	private ToolTip aliasTip;
	 	private ToolTip logLedTip;
		private ToolTip appLedtip;
		private ToolTip wfeLedtip;
		/**
		 * Shown as the App LED's upper and lower label texts; kept as strings and never parsed
		 * here.
		 */
		public String nbTotalAppServices = "";
		public String nbAppServicesInError = "";
    
    public SharePoint (GsxMonitor m)
    {
        // super(m) runs first so the inherited aliasLabel exists before aliasTip attaches to it;
        // all tooltips start empty.
        super(m);
        upLed  =new TaskLed(m);
        sqlLed=new Led(m);
        logLed=new Led(m);
        appLed=new Led(m);
        wfeLed=new Led(m);
        upLedTip  =new ToolTip("",upLed);
        sqlLedTip=new ToolTip("",sqlLed);
    	aliasTip=new ToolTip("",aliasLabel); 
    	logLedTip=new ToolTip("",logLed);
    	appLedtip=new ToolTip("",appLed);
    	wfeLedtip=new ToolTip("",wfeLed);
    }
    
    public void initComponents ()
    {
    	int               xScreenResolution = Toolkit.getDefaultToolkit().getScreenResolution();
    	// Same point conversion as the row type beside it: at 96 dpi a 30 pixel row gives 19
    	// points, then 25 pixels at the next conversion back.
    	int               height            = (this.getBounds().height - 4) * 72 / xScreenResolution; //Convert pixel size to point size
    	int               size              = 0;
        Font              f                 = new Font("police server", Font.PLAIN, super.getSizePolice());
        Font              ledLabelFont      = Led.getLedLabelFont(this.getBounds().height/2) ;
        int               space             = (int)(5. * monitor.stat_double_reduction_X);

        height = height * xScreenResolution / 72; 
        int ledLabelTextWidth;
        int span;
        int midHeight    = this.getBounds().height/2;

        if (monitor.nbHeader < 3) {
        	span = height;
        }
        else {
        	span = height / 2;
        }
               
       // Compute led size
        size = rec.height - 2*hauteur3d;
        // Rounds size to the nearest multiple of three: 10 becomes 9 and 11 becomes 12.
        if ((size % 3) != 0) {
        	size++;  
            if ((size % 3) != 0) {
                size -= 2;
                while  ((size % 3) != 0) {
                    size --;
                }
            }
        }
        
        int ypos     = rec.height - hauteur3d - height;
        int xPos     = rec.x + largeur3d;
        int xFinPos  = rec.x + rec.width - largeur3d ;
        // xFinPos0 keeps the inner right edge so the alias width and the SQL LED can both be
        // measured from it after xFinPos moves.
        int xFinPos0 = xFinPos;
        int localXPos = 0;
        
        /*
         *  Traitement de la led zero
         */
        upLed.set(ledUpChecked, ledUpColor, ledDiskColor, isBiColor);
        upLedTip.setToolTipText(toolTipText_up);
        this.add(upLed);
        upLed.setBounds(xPos, hauteur3d, size, size);
        upLed.setSize(size, size);
        xPos += (int)(size *  monitor.stat_double_reduction_X) + space;

        /*
         *  Traitement du label
         */
        aliasLabel.setText(alias);
        aliasLabel.setFont(f);
        aliasLabel.setBackground(new Color(224, 224, 224));
        aliasTip.setToolTipText(toolTipText_Alias);
        this.add(aliasLabel);
        // x starts right after the task LED; the widths set here and on the next line are replaced
        // at the end of the method by the distance to the WFE LED, so only x and y last.
        aliasLabel.setBounds(upLed.getBounds().x+upLed.getBounds().width, ypos, this.getFontMetrics(f).stringWidth(alias) + (int)(5. * monitor.stat_double_reduction_X), height);
        aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y, xFinPos0-height-xPos-height-height/2, aliasLabel.getBounds().height);

        /*
         *  Traitement de la led sql
         */
        xFinPos = xFinPos0;
        sqlLed.set(ledSQLChecked, ledSQLColor, false, true, null, null);
        sqlLedTip.setToolTipText(toolTipText_sql);
        if(ledSQLVisible) this.add(sqlLed);
        // The SQL LED sits one text height plus two pixels in from the right edge; it is placed
        // even when hidden, because paint starts its band at its x.
        localXPos = xFinPos - (height) - 2;
        sqlLed.setBounds(localXPos, hauteur3d, size, size);
        sqlLed.setSize(size, size);

        /*
         *  Traitement de la deuxieme led en partant de la droite
         * */
        xFinPos = xFinPos - (height+span+4+4);
        // The anchor has moved left by height, span and eight pixels; the log LED is then shifted
        // a further height minus three quarters of it, 7 pixels when height is 25.
        logLed.set(ledLogChecked, ledLogColor,false, true, null, null);
        logLedTip.setToolTipText(toolTipText_log);
        if(ledLogVisible) this.add(logLed);
        localXPos = xFinPos;
        localXPos -= (height-3*height/4);
        logLed.setBounds(localXPos, hauteur3d, size, size);
        logLed.setSize(size, size);
        

        /*
       	 *  Led APP
         */
        xFinPos = xFinPos - (height+space*3);
        // Reserves room for five digits in the LED label font when placing the App LED left of its
        // anchor.
        ledLabelTextWidth = this.getFontMetrics(ledLabelFont).stringWidth("99999");
        // Unlike the other LEDs, the App LED always gets true for both label flags, with total
        // services above and services in error below.
        appLed.set(ledAppChecked, ledAppColor, true, true, nbTotalAppServices, nbAppServicesInError);
        appLedtip.setToolTipText(tooltipText_app);
        appLed.setBackground(new Color(224, 240, 240));
        if(ledAppVisible) this.add(appLed);
        localXPos = xFinPos - ledLabelTextWidth;
        // The setSize that follows leaves the component size by size, so only the x from this call
        // remains.
        appLed.setBounds(localXPos, hauteur3d, size+ledLabelTextWidth+midHeight, size);
        appLed.setSize(size, size);
        /*
         *  Led WFE
         */
       
        xFinPos = xFinPos - (height+span+4+4);	
        wfeLed. set(ledWFEChecked, ledWFEColor, false, true, null, null);
 		wfeLedtip.setToolTipText(tooltipText_wfe);
        if(ledWFEVisible) this.add(wfeLed);
        // The WFE LED sits one height plus two pixels left of its anchor; its x becomes the alias
        // label's right end even when the LED is hidden.
        wfeLed.setBounds(xFinPos-height-2, hauteur3d, size, size);
        wfeLed.setSize(size, size);
        
       /*
       	 *  Adjust the label size 
        */
        xFinPos = xFinPos - (height+span+4+4);
        
        // The alias now ends at WFE's x and takes the LED size as its height, replacing the text
        // height set earlier.
        aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y, wfeLed.getBounds().x-(aliasLabel.getBounds().x), wfeLed.getBounds().height);
        
        this.setBounds(rec);
    }
    
    public void paint (Graphics g)
    {
	  int localXPos;
	
        super.paint(g);
        g.setColor(new Color(224, 240, 240));
        // One band is filled here, from the SQL LED's x to the row's right edge, one pixel in from
        // top and bottom.
        localXPos = sqlLed.getBounds().x;
        g.fillRect(localXPos, 1, rec.width - localXPos, rec.height - 2);
     }

  public void removeToolTip ()
	{
	// Each of the six tooltips is killed on its own null check, independently of the others.
	if (upLedTip	!=null) upLedTip.kill();
	if (aliasTip	!=null) aliasTip.kill();
	if (appLedtip!=null) appLedtip.kill();
	if (wfeLedtip!=null) wfeLedtip.kill();
	if (sqlLedTip!=null) sqlLedTip.kill();
	if (logLedTip!=null) logLedTip.kill();
	}
  
    public void reset ()
    {
        // Clears alias, colours and visibility only; the Checked flags, isBiColor, ledDiskColor
        // and the App counts keep their values until the next set.
        this.pos                       = 0;
        this.alias                     = null;

        // led Up Color
        this.ledUpColor                = null;

        // led WFE et App
        this.ledWFEColor               = null;
        this.ledAppColor               = null;
 
        // led SQL
        this.ledSQLColor               = null;
 
        // led Log
        this.ledLogColor               = null;
 
        // show the App and WFE leds?
        this.ledAppVisible             = false;
        this.ledWFEVisible             = false;
        
        // show the SQL led?
        this.ledSQLVisible             = false;
 
 
        // show the Log led?
        this.ledLogVisible             = false;
 
        // rectangle du Panel
        rec.reshape(0, 0, 0, 0);
        // With every child removed and reseted set, nothing shows until set and initComponents run
        // again.
        this.reseted = true;
        this.removeAll();
      }

    public void set (SharePointData p)
    {
         // Three names differ: ledWFE, ledApp and led0RightColor feed ledWFEColor, ledAppColor and
         // ledDiskColor. alias is assigned before the tooltip texts that concatenate it, so they
         // show the new alias.
         this.pos                       = p.pos;
        this.realpos                   = p.realpos;
        this.alias                     = p.alias;
        this.ledUpChecked              = p.ledUpChecked;
        this.ledWFEChecked             = p.ledWFEChecked;
        this.ledAppChecked             = p.ledAppChecked;
        this.ledSQLChecked             = p.ledSQLChecked;
        this.ledLogChecked             = p.ledLogChecked;
        this.ledAppVisible             = p.ledAppVisible;
        this.ledWFEVisible             = p.ledWFEVisible;
        this.ledSQLVisible             = p.ledSQLVisible;
        this.ledLogVisible             = p.ledLogVisible;
        this.ledUpColor                = p.ledUpColor;
        this.ledWFEColor               = p.ledWFE;
        this.ledAppColor               = p.ledApp;
        this.ledSQLColor               = p.ledSQLColor;
        this.ledLogColor               = p.ledLogColor;
        this.toolTipText_up = "Sharepoint information for "+alias+" - "+p.toolTipText_String0;
        this.toolTipText_Alias = "Sharepoint Alias - "+alias;
        this.tooltipText_wfe = "Sharepoint WFE for -"+alias+" - "+p.toolTipText_wfe;
        this.tooltipText_app = "Sharepoint APP for -"+alias+" - "+p.toolTipText_app;
        this.toolTipText_sql = "Sharepoint SQL for "+alias+" - "+p.toolTipText_sql;
        this.toolTipText_log = "Sharepoint Log for "+alias+" - "+p.toolTipText_log;
        this.isBiColor = p.isBiColor;
        this.ledDiskColor = p.led0RightColor;
        this.nbTotalAppServices = p.nbTotalAppServices;
        this.nbAppServicesInError = p.nbAppServicesInError;
        this.reseted = false;
    }
    
    public String toString ()
    {
        return "SharePoint";
    }
 
 }
