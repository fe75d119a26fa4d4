/*
 * Displays one row made of a status indicator, an alias label and an optional second indicator
 * with two text values, each with its own tooltip. set copies a SameTimeData snapshot into the
 * fields and builds the tooltip texts. initComponents then sizes, places and adds the components
 * from those fields, so set must come before it. reset clears the fields, marks the row as reseted
 * and removes every child, and set clears that mark again.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;

public class SameTime extends Row {

	private static final long serialVersionUID = 1L;

	//etats des leds
	boolean led0Checked;
	boolean ledDB2Visible;
	boolean ledDB2Checked;
	
	//couleurs des leds
	Color led0Color;
	Color led01Color;
	Color ledDB2Color;
	
	public String toolTipText_String0="";
	public String toolTipText_Alias="";
	public String toolTipText_DB2="";
	
	//textes de la led DB2
	public String nbTotalAddhocMeetings= "";
	public String nbTotalPersistentMeetings= "";
	
	
	//composants
	private TaskLed etatLed;
	private Led	DB2Led;
	
	//Tooltips
	private ToolTip upLedTip;
	private ToolTip aliasTip;
	private ToolTip db2Tip;
	
	
	//Constructeur
	
	public SameTime(GsxMonitor _monitor){
		super(_monitor);
		etatLed = new TaskLed(_monitor);
		DB2Led = new Led(_monitor);
		upLedTip = new ToolTip("",etatLed);
		aliasTip = new ToolTip("",aliasLabel);
		db2Tip = new ToolTip("",DB2Led);
	}
	
	//Méthodes

	public void initComponents(){
		int reso = Toolkit.getDefaultToolkit().getScreenResolution();
		// The height is truncated to whole points and back, for example (30-4)*72/96 = 19, then
		// 19*96/72 = 25 at 96 dpi.
		int led1 = (getBounds().height-4)*72/reso*reso/72;
		// From three headers on, this size is halved.
		int height1 = monitor.nbHeader<3 ? led1 : led1/2;

		Font font = new Font("police server",Font.PLAIN,super.getSizePolice());
		Font ledLabelFont = Led.getLedLabelFont(getBounds().height/2);
		int marge = (int)(5*monitor.stat_double_reduction_X);

		int widthLed = rec.height-2*Row.hauteur3d;
		// on s'assure que widthLed est un mutiple de 3
		if(widthLed%3 != 0){
			widthLed++;
			if(widthLed%3 != 0){
				widthLed -= 2;
				while(widthLed%3 != 0){
					widthLed--;
				}
			}
		}
		// fin des modifs widthLed

		int heightLed = widthLed;
		int x = rec.x+Row.largeur3d;
		int y = Row.hauteur3d;
		int marge2 = rec.x+rec.width-Row.largeur3d;
		int aliasRight = marge2;

		etatLed.set(led0Checked,led0Color,led01Color,false,true);
		upLedTip.setToolTipText(toolTipText_String0);
		this.add(etatLed);
		etatLed.setBounds(x,y,widthLed,heightLed);
		etatLed.setSize(widthLed,heightLed);



		x += (int)(widthLed*monitor.stat_double_reduction_X)+marge;
		aliasLabel.setText(this.alias);
		aliasLabel.setFont(font);
		aliasLabel.setBackground(new Color(224, 224, 224));
		aliasTip.setToolTipText(toolTipText_Alias);
		add(aliasLabel);
		// This first width fits the alias text, and the next line replaces it with a width taken
		// from the right edge.
		aliasLabel.setBounds(etatLed.getBounds().x+etatLed.getBounds().width,rec.height-Row.hauteur3d-led1,getFontMetrics(font).stringWidth(alias)+(int)(5*monitor.stat_double_reduction_X),led1);
		aliasLabel.setBounds(aliasLabel.getBounds().x,aliasLabel.getBounds().y,aliasRight-led1-x-led1-led1/2,aliasLabel.getBounds().height);

		

		

		int width1Led = getBounds().height/2;

		// Places the second indicator left of the right edge, leaving room for two indicator sizes
		// and three margins.
		x = marge2-(led1+height1+4+4)-(led1+3*marge);

		// Leaves room left of the indicator for five digits in the label font.
		int width2Led = getFontMetrics(ledLabelFont).stringWidth("99999");

		DB2Led.set(ledDB2Checked,ledDB2Color,true,true,nbTotalAddhocMeetings,nbTotalPersistentMeetings,getBounds().height/2,false);
		db2Tip.setToolTipText(toolTipText_DB2);
		DB2Led.setBackground(new Color(224, 240, 240));

		if(ledDB2Visible){add(DB2Led);}



		DB2Led.setBounds(x-width2Led,y,widthLed+width2Led+width1Led,heightLed);
		DB2Led.setSize(widthLed,heightLed);

		aliasLabel.setBounds(aliasLabel.getBounds().x,aliasLabel.getBounds().y,DB2Led.getBounds().x-aliasLabel.getBounds().x,aliasLabel.getBounds().height);



		setBounds(rec);
	}
	  
	  public void removeToolTip(){
			if(upLedTip != null) 		upLedTip.kill();
			if(aliasTip != null) 		aliasTip.kill();
			if(db2Tip != null) 			db2Tip.kill();
	  }
	
	/**
	 * rec is collapsed to an empty rectangle, and each child is removed, so initComponents must
	 * run again after set.
	 */
	public void reset(){
		pos = 0;
		alias = null;
		led0Color = null;
		led01Color = null;
		ledDB2Color = null;
		rec.reshape(0,0,0,0);
		reseted = true;
		removeAll();
	}
	
	public void set(SameTimeData data){
		this.pos = data.pos;
		this.realpos = data.realpos;
		this.alias = data.alias;
		this.led0Checked = data.led0Checked;
		this.ledDB2Visible = data.ledDB2Visible;
		this.ledDB2Checked = data.ledDB2Checked;
		this.led0Color = data.led0Color;
		this.led01Color = data.led01Color;
		this.ledDB2Color = data.ledDB2Color;
		this.nbTotalAddhocMeetings = data.ledLabelDB2TextUp;
		this.nbTotalPersistentMeetings = data.ledLabelDB2TextDown;

		// Concatenation shows a null alias as "null".
		toolTipText_String0 = "Sametime information for " + this.alias + " - " + data.toolTipText_String0;
		toolTipText_Alias = "Sametime Alias - " + this.alias;
		toolTipText_DB2 = "DB2 information for " + this.alias + " - " + data.toolTipText_DB2;
		reseted = false;
	}
	
	public String toString(){
		return "SameTime";
	}
  }
