/*
 * Builds and lays out one status row of a monitor display: a task LED and an alias label on the
 * left, two LEDs at the right edge, and up to three labelled LEDs between them. set copies a
 * ServerData into the fields, initComponents adds and positions the child components inside rec
 * from those values, and paint fills light bands behind the right-hand groups. reset clears the
 * values, zeroes rec and removes all children, so set and then initComponents must run again
 * before the row shows anything. Each LED owns a ToolTip made in the constructor, whose text is
 * refreshed on every layout.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;

public class Server extends Row
{
    private static final long serialVersionUID = 1L;
    boolean          led0Checked;
    Color            led0Color;
    boolean          taskMonitoringEnabled = false;
    Color            taskColor = Color.red;
    boolean          led1Checked;
    Color            led1Color;
    boolean          led2Checked;
    Color            led2Color;
    /**
     * The three ledLabel groups feed, in order 0, 1, 2, the GTW IN, GTW OUT and mail LEDs. For GTW
     * IN and GTW OUT the Visible flag decides whether the LED is added to the row at all, while
     * the mail LED is always added and only receives the flag.
     */
    boolean          ledLabel0Visible;
    boolean          ledLabel0Checked;
    Color            ledLabel0Color;
    String           ledLabel0TextUp;
    String           ledLabel0TextDown;

    boolean          ledLabel1Visible;
    boolean          ledLabel1Checked;
    Color            ledLabel1Color;
    String           ledLabel1TextUp;
    String           ledLabel1TextDown;

    boolean          ledLabel2Visible;
    boolean          ledLabel2Checked;
    Color            ledLabel2Color;
    String           ledLabel2TextUp;
    String           ledLabel2TextDown;

    /**
     * Tooltip texts read by initComponents: String0 goes to the task LED, 2 to GTW IN, 3 to GTW
     * OUT, 4 to mail, 5 to the log LED and 6 to the rep LED; set composes String0 and the alias
     * text itself.
     */
    public         String toolTipText_String0 = "";
    public         String toolTipText_String1 = "";
    public         String toolTipText_String2 = "";
    public         String toolTipText_String3 = "";
    public         String toolTipText_String4 = "";
    public         String toolTipText_String5 = "";
    public         String toolTipText_String6 = "";
    public         String toolTipText_Alias = "";

    private TaskLed upLed;
    private Led     gtwILed;
    private Led     gtwOLed;
    private Led     mailLed;
    private Led     logLed;
    private Led     repLed;

	private ToolTip upLedTip;
	private ToolTip gtwILedTip;
	private ToolTip gtwOLedTip;
	private ToolTip mailLedTip;
	private ToolTip logLedTip;
	private ToolTip repLedTip;
	private ToolTip aliasTip;
    /**
     * Remove the tooltip on all leds
     */
    public void removeToolTip ()
    {
    	// Each of the seven tooltips, the alias label's included, is killed on its own check, so a
    	// null one is skipped without affecting the rest.
    	if (upLedTip	!=null) upLedTip.kill();
    	if (gtwILedTip	!=null) gtwILedTip.kill();
    	if (gtwOLedTip	!=null) gtwOLedTip.kill();
    	if (mailLedTip!=null) mailLedTip.kill();
    	if (logLedTip	!=null) logLedTip.kill();
    	if (repLedTip	!=null) repLedTip.kill();
    	if (aliasTip	!=null) aliasTip.kill();
    	
    }
    
    /**
     * super(m) runs first so the inherited aliasLabel exists before aliasTip attaches to it; every
     * tooltip starts empty and gets its text in initComponents.
     */
    public Server (GsxMonitor m)
    {
        super(m);
        upLed  =new TaskLed(m);
        upLedTip  =new ToolTip("",upLed);
        gtwILed=new Led(m);
        gtwILedTip=new ToolTip("",gtwILed);
        gtwOLed=new Led(m);
       	gtwOLedTip=new ToolTip("",gtwOLed);
        mailLed=new Led(m);
       	mailLedTip=new ToolTip("",mailLed);
        logLed=new Led(m);
       	logLedTip=new ToolTip("",logLed);
        repLed=new Led(m);
       	repLedTip=new ToolTip("",repLed);
    	aliasTip=new ToolTip("",aliasLabel); 
    }
    

    public void initComponents ()
    {
    	
    	// Must run after the component has bounds, since the text height comes from
    	// getBounds().height. The left side is laid out left to right from xPos, the rest right to
    	// left from xFinPos, each step moving xFinPos further left.
    	int               xScreenResolution = Toolkit.getDefaultToolkit().getScreenResolution();
    	// Example at 96 dpi with a 30 pixel tall row: (30 - 4) * 72 / 96 truncates 19.5 to 19
    	// points.
    	int               height            = (this.getBounds().height - 4) * 72 / xScreenResolution; //Convert pixel size to point size
    	int               size              = 0;
    	Font              f                 = new Font("police server", Font.PLAIN, super.getSizePolice());
    	Font              ledLabelFont      = Led.getLedLabelFont(this.getBounds().height/2) ;
    	int               midHeight         = this.getBounds().height/2;
    	int               space             = (int)(5. * monitor.stat_double_reduction_X);

    	
    	
        // Compute led size
        size = rec.height - 2*hauteur3d;
        // Rounds size to the nearest multiple of three: 10 becomes 11 and then 9, while 11 becomes
        // 12 and stops.
        if ((size % 3) != 0) {
        	size++;  
            if ((size % 3) != 0) {
                size -= 2;
                while  ((size % 3) != 0) {
                    size --;
                }
            }
        }

        // Back to pixels, keeping the loss of both integer divisions: 19 * 96 / 72 gives 25, one
        // pixel less than the 26 the row had free.
        height = height * xScreenResolution / 72; 
        int span;
        // span widens the gap before the log LED: the full text height with fewer than three
        // headers, half of it otherwise.
        if (monitor.nbHeader < 3) {
        	span = height;
        }
        else {
        	span = height / 2;
        }

        int localXPos;
        // ypos bottom-aligns the alias text inside the 3D border; xPos and xFinPos are the inner
        // left and right edges of rec.
        int ypos     = rec.height - hauteur3d - height;
        int xPos     = rec.x + largeur3d;
        int xFinPos  = rec.x + rec.width - largeur3d;
        
        /*
         *  Traitement de la led zero
         */
        upLed.set(led0Checked, led0Color, taskColor, taskMonitoringEnabled);
        upLedTip.setToolTipText(toolTipText_String0);
        this.add(upLed);
        upLed.setBounds(xPos, hauteur3d, size, size);
        upLed.setSize(size, size);
        // The next left-side slot is the LED width scaled by the monitor's X reduction factor plus
        // the scaled five-pixel space.
        xPos += (int)(size *  monitor.stat_double_reduction_X) + space;

        /*
         *  Traitement du label
         */
        aliasLabel.setText(alias);
        aliasLabel.setFont(f);
        aliasLabel.setBackground(new Color(224, 224, 224));
        aliasTip.setToolTipText(toolTipText_Alias);
        this.add(aliasLabel);
        // When the task LED reports a led label, the alias starts at the scaled slot in xPos;
        // otherwise it sits right at the LED's right edge. Its width, text width plus a scaled
        // margin, is replaced at the end of the method.
        if (upLed.IsLedLabel()) {
            aliasLabel.setBounds(xPos, ypos, this.getFontMetrics(f).stringWidth(alias) + (int)(5. * monitor.stat_double_reduction_X), height);
        } else {
            aliasLabel.setBounds(upLed.getBounds().x+upLed.getBounds().width, ypos, this.getFontMetrics(f).stringWidth(alias) + (int)(5. * monitor.stat_double_reduction_X), height);
        }
        
        /*
         *  Traitement de la led deux
         */
        repLed.set(led2Checked, led2Color, false, true, null, null);
        repLedTip.setToolTipText(toolTipText_String6);
        repLed.setBackground(new Color(224, 240, 240));
        this.add(repLed);
        // The rep LED hugs the right edge, one text height plus two pixels in from xFinPos; paint
        // starts its right-hand band at this x.
        localXPos = xFinPos - (height) - 2;
        repLed.setBounds(localXPos, hauteur3d, size, size);
        repLed.setSize(size, size);

        /*
         *  Traitement de la led one
         */
        xFinPos = xFinPos - (height+span+4+4);
        logLed.set(led1Checked, led1Color,false, true, null, null);
        logLedTip.setToolTipText(toolTipText_String5);
        this.add(logLed);
        localXPos = xFinPos;
        // Shifts the log LED left by about a quarter of the height: with height 25, 25 - 3 * 25 /
        // 4 = 25 - 18 = 7 pixels.
        localXPos -= (height-3*height/4);
        logLed.setBounds(localXPos, hauteur3d, size, size);
        logLed.setSize(size, size);
        
        /*
         * Traitement de la deuxieme rangée des leds
         */
        /*
         *  Led 2nd rangée, position 1 : mail
         */
        xFinPos = xFinPos - (height+space*3);	
        int ledLabelTextWidth;
        // Reserves room for five digits in the LED label font when placing each labelled LED left
        // of its anchor.
        ledLabelTextWidth = this.getFontMetrics(ledLabelFont).stringWidth("99999");

    	// The mail LED is added whatever ledLabel2Visible says; the flag only goes to the LED,
    	// with the up and down texts and half the row height.
    	mailLed.set(ledLabel2Checked, ledLabel2Color, true, ledLabel2Visible, ledLabel2TextUp, ledLabel2TextDown, this.getBounds().height/2, true);
       	mailLedTip.setToolTipText(toolTipText_String4);
        mailLed.setBackground(new Color(224, 240, 240));
        this.add(mailLed);
        localXPos = xFinPos - ledLabelTextWidth;
        // The setSize that follows leaves the component size by size, so only the x from this call
        // remains; the same holds for the GTW LEDs below.
        mailLed.setBounds(localXPos, hauteur3d, size+ledLabelTextWidth+midHeight, size);
        mailLed.setSize(size, size);
        /*
         *  Led 2nd rangée, position 2 : GTW IN
         */
        xFinPos = xFinPos - (height+space*5);	
        int gtwILedXPos=0;
        // localXPos tracks the leftmost LED actually added, starting at mail and moving to GTW IN
        // and then GTW OUT only when each is visible.
        localXPos = mailLed.getBounds().x;
        gtwILed.set(ledLabel0Checked, ledLabel0Color, true, ledLabel0Visible, ledLabel0TextUp, ledLabel0TextDown, this.getBounds().height/2, true);
        gtwILedTip.setToolTipText(toolTipText_String2);
        gtwILed.setBackground(new Color(224, 224, 224));
        if (ledLabel0Visible) this.add(gtwILed);
        gtwILedXPos = xFinPos - ledLabelTextWidth;
        // Bounds are set even when the LED is not added, because paint reads GTW IN's x and the
        // alias trim reads GTW OUT's.
        gtwILed.setBounds(gtwILedXPos, hauteur3d, size+ledLabelTextWidth+midHeight, size);
        if (ledLabel0Visible) localXPos = gtwILed.getBounds().x;
        gtwILedXPos=gtwILed.getBounds().x;
        gtwILed.setSize(size, size);
 
        /* 
         *  Led 2nd rangée, position 3 : GTW OUT
         */
        xFinPos = xFinPos - (height+space*5);	
        int gtwOLedXPos=0;
        gtwOLed.set(ledLabel1Checked, ledLabel1Color, true, ledLabel1Visible, ledLabel1TextUp, ledLabel1TextDown, this.getBounds().height/2, true);
        gtwOLedTip.setToolTipText(toolTipText_String3);
        gtwOLed.setBackground(new Color(224, 240, 240));
        if (ledLabel1Visible) this.add(gtwOLed);
        gtwOLedXPos = xFinPos - ledLabelTextWidth;
        gtwOLed.setBounds(gtwOLedXPos, hauteur3d, size+ledLabelTextWidth+midHeight, size);
        if (ledLabel1Visible) localXPos = gtwOLed.getBounds().x;
        gtwOLedXPos=gtwOLed.getBounds().x;
        gtwOLed.setSize(size, size);
        
        // adjust the label length in regards of the firsts leds:
        if (aliasLabel.getBounds().width  + aliasLabel.getBounds().x > gtwOLedXPos)
        	aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y, localXPos-(aliasLabel.getBounds().x), aliasLabel.getBounds().height);
        else
        	aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y, gtwOLedXPos-(aliasLabel.getBounds().x), aliasLabel.getBounds().height);
        
        // By here the alias width reaches the leftmost added LED when its text overran GTW OUT's
        // x, and GTW OUT's x otherwise, hidden or not; the row itself then takes rec as its
        // bounds.
        this.setBounds(rec);
    }

    public void paint (Graphics g)
    {
    	int localXPos;
    	
    	// On top of the default painting, three light bands are filled one pixel in from top and
    	// bottom: rep LED to the right edge, alias end to GTW IN, and mail to the log LED. All x
    	// values come from the last initComponents.
    	super.paint(g);
        g.setColor(new Color(224, 240, 240));
        localXPos = repLed.getBounds().x;
        g.fillRect(localXPos, 1, rec.width - localXPos, rec.height - 2);
        localXPos = aliasLabel.getBounds().x + aliasLabel.getBounds().width;
        g.fillRect(localXPos, 1, gtwILed.getBounds().x - localXPos, rec.height - 2);
        localXPos = mailLed.getBounds().x;
        g.fillRect(localXPos, 1, logLed.getBounds().x - localXPos, rec.height - 2);

    }

    // On remet le panel par defaut

    public void reset ()
    {
        // Clears pos, alias and all LED values; taskColor, taskMonitoringEnabled and the tooltip
        // strings keep their last values until the next set.
        this.pos                     = 0;
        this.alias                   = null;

        // led gauche
        this.led0Checked             = false;
        this.led0Color               = null;
 
        // led centrale
        this.led1Checked             = false;
        this.led1Color               = null;
 
        // led de droite
        this.led2Checked             = false;
        this.led2Color               = null;
 
        // premiere barette de leds invisible par defaut
        this.ledLabel0Visible        = false;
        this.ledLabel0Checked        = false;
        this.ledLabel0Color          = null;
        this.ledLabel0TextUp         =  null;
        this.ledLabel0TextDown       =  null;

        // deuxieme barette de leds invisible par defaut
        this.ledLabel1Visible        = false;
        this.ledLabel1Checked        = false;
        this.ledLabel1Color          = null;
        this.ledLabel1TextUp         =  null;
        this.ledLabel1TextDown       =  null;

        // troisieme barette de leds invisible par defaut
        this.ledLabel2Visible        = false;
        this.ledLabel2Checked        = false;
        this.ledLabel2Color          = null;
        this.ledLabel2TextUp         =  null;
        this.ledLabel2TextDown       =  null;

        // With rec zeroed and every child removed, the row draws nothing until set and
        // initComponents run again; reseted marks this state and set clears it.
        rec.reshape(0, 0, 0, 0);
        this.reseted = true;

        this.removeAll();
      }

    public void set (ServerData p)
    {
        // alias is assigned before the tooltip texts that concatenate it, so they show the new
        // alias; a null alias appears as the word null in both.
        this.pos                      = p.pos;
        this.realpos                  = p.realpos;
        this.alias                    = p.alias;
        
        // led gauche
        this.led0Checked              = p.led0Checked;
        this.led0Color                = p.led0Color;
        this.taskColor                = p.taskColor;
        this.taskMonitoringEnabled    = p.taskMonitoringEnabled;
        this.toolTipText_String0      = "Scanning information for "+alias+" - "+p.toolTipText_String0;
        this.toolTipText_String1      = p.toolTipText_String1;
        this.toolTipText_String2      = p.toolTipText_String2;
        this.toolTipText_String3      = p.toolTipText_String3;
        this.toolTipText_String4      = p.toolTipText_String4;
        this.toolTipText_String5      = p.toolTipText_String5;
        this.toolTipText_String6      = p.toolTipText_String6;
        this.toolTipText_Alias        = "Domino Alias - "+alias;

        
        // led centrale ou deuxieme Led en partant de la droite
        this.led1Checked              = p.led1Checked;
        this.led1Color                = p.led1Color;

        // led de droite
        this.led2Checked              = p.led2Checked;
        this.led2Color                = p.led2Color;
 
        // barette de leds invisible par defaut, visible si cochée 
        this.ledLabel0Visible         = p.ledLabel0Visible;
        this.ledLabel0Checked         = p.ledLabel0Checked;
        this.ledLabel0Color           = p.ledLabel0Color;
        this.ledLabel0TextUp          = p.ledLabel0TextUp;
        this.ledLabel0TextDown        = p.ledLabel0TextDown;

        // barette de leds invisible par defaut
        this.ledLabel1Visible    = p.ledLabel1Visible;
        this.ledLabel1Checked    = p.ledLabel1Checked;
        this.ledLabel1Color      = p.ledLabel1Color;
        this.ledLabel1TextUp     = p.ledLabel1TextUp;
        this.ledLabel1TextDown   = p.ledLabel1TextDown;

        // barette de leds invisible par defaut
        this.ledLabel2Visible    = p.ledLabel2Visible;
        this.ledLabel2Checked    = p.ledLabel2Checked;
        this.ledLabel2Color      = p.ledLabel2Color;
        this.ledLabel2TextUp     = p.ledLabel2TextUp;
        this.ledLabel2TextDown   = p.ledLabel2TextDown;
        this.reseted             = false;

    }

    public String toString ()
    {
        return "Server";
    }

}
