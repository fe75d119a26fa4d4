/*
 * Lays out and paints one monitor row with a status LED and an alias label on the left, and a
 * users LED with counter, a log LED and an SRP LED on the right, each with a tooltip. set copies
 * the values from a BESData, and the components show them only when initComponents runs. reset
 * clears the values and removes all children; the LED and tooltip objects are kept so
 * initComponents can add them again. Positions come from the inherited rec, hauteur3d and
 * largeur3d, scaled by the monitor's reduction factor.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;

public class BES extends Row
{
    private static final long serialVersionUID = 1L;
    boolean led0Checked;
	boolean ledUserChecked;
	boolean ledSRPChecked;
	boolean ledLogChecked;
	Color led0Color;
	Color ledUserColor;
	Color ledSRPColor;
	Color ledLogColor;
    public String toolTipText_String0               = "";
    public String toolTipText_users                 = "";
    public String toolTipText_srp                   = "";
    public String toolTipText_Alias                 = "";
    public String toolTipText_log                   = "";
    public String nbTotalUser                       = "";
    public String nbUsersInError                    = "";
	private Led upLed;
	private Led usersLed;
	private Led srpLed;
	private Led logLed;
	private ToolTip upLedTip;
	private ToolTip userLedTip;
	private ToolTip srpLedTip;
	private ToolTip aliasTip;
	private ToolTip logLedTip;

	public BES(GsxMonitor cm)
	{
		super(cm);
		upLed   = new Led(cm);
		usersLed  = new Led(cm);
		srpLed   = new Led(cm);
		logLed   = new Led(cm);
        upLedTip = new ToolTip("",upLed);
        userLedTip = new ToolTip("",usersLed);
        srpLedTip = new ToolTip("",srpLed);
        aliasTip = new ToolTip("",aliasLabel);
		logLedTip   = new ToolTip("",logLed);
	}

	/**
	 * In charge of the the display of the different components
	 */
	public void initComponents()
	{
		int resolution = Toolkit.getDefaultToolkit().getScreenResolution();
		// Converts the usable row height to points here and back to pixels below, rounding down
		// each time. For height 24 at 96 dpi, (20*72)/96 = 15 points, and 96*15/72 = 20 pixels.
		int intPoliceLabel = ((getBounds().height-4)*72)/resolution;

		Font policeLabel = new Font("police server",Font.PLAIN,super.getSizePolice());
		Font policeLabelLed = Led.getLedLabelFont(getBounds().height/2);
		int space = (int)(5*monitor.stat_double_reduction_X);
		// (rec.height-(2*hauteur3d))   <-> up   position
		// (rec.height-(hauteur3d))     <-> down position
		// (rec.width-largeur3d)        <-> right position
		int poliLabelLed = resolution*intPoliceLabel/72;
        // When monitor.nbHeader is 3 or more, the counter spacing is halved, e.g. 20 becomes 10.
        int nbLabelLed = monitor.nbHeader < 3 ? poliLabelLed : poliLabelLed/2;
		int MarginLabel = getBounds().height/2;
		int dimElement = rec.height-(2*hauteur3d);
		// Rounds the LED size to the nearest multiple of three. Remainder 2 goes up by one (20
		// becomes 21); remainder 1 goes down by one (19 becomes 20, then 18).
		if (dimElement%3 != 0 ) {
		    dimElement += 1;
		    if(dimElement%3 != 0) {
		        dimElement-=2;
		        int dimTmp=dimElement%3;
		        while(dimTmp!=0) {
		            dimElement-=1;
                    dimTmp=dimElement%3;
                }
            }
        }
		int yPosAliasLabel = rec.height-hauteur3d-poliLabelLed;
		int XDeb = rec.x+largeur3d;
		// Right edge available for the right-hand LEDs; it moves leftward as each one is placed.
		int placeToDisplay = rec.x+rec.width-largeur3d;

        	upLed.set(led0Checked,led0Color,false,true,null,null);
		upLedTip.setToolTipText(toolTipText_String0);
		add(upLed);
        upLed.setBounds(XDeb,hauteur3d,dimElement,dimElement);
		upLed.setSize(dimElement,dimElement);
		// Advances the left cursor past the status LED by its scaled size plus a scaled gap; the
		// alias width below depends on this value.
		XDeb += (int)((dimElement*monitor.stat_double_reduction_X)+space);

        aliasLabel.setText(alias);
        aliasLabel.setFont(policeLabel);
		aliasLabel.setBackground(new Color(224,224,224));
		aliasTip.setToolTipText(toolTipText_Alias);
		add(aliasLabel);
		// Starts directly after the status LED and is bottom-aligned in the row, with a width
		// taken from the alias text. The next two width changes replace this one, and the last
		// change ends the label at the users LED.
		aliasLabel.setBounds(upLed.getBounds().x+upLed.getBounds().width,
			yPosAliasLabel,
			getFontMetrics(policeLabel).stringWidth(alias)+(int)(5 * monitor.stat_double_reduction_X),
			poliLabelLed);
		aliasLabel.setBounds(aliasLabel.getBounds().x,
			aliasLabel.getBounds().y,
			placeToDisplay-poliLabelLed-XDeb-poliLabelLed-(poliLabelLed/2),
			aliasLabel.getBounds().height);

		srpLed.set(ledSRPChecked,ledSRPColor,false,true,null,null);
		srpLedTip.setToolTipText(toolTipText_srp);
		add(srpLed);
		// Placed one label size plus 2 pixels left of the right edge.
		srpLed.setBounds((placeToDisplay-poliLabelLed-2),hauteur3d,dimElement,dimElement);
		srpLed.setSize(dimElement,dimElement);
		// Reserves the SRP slot plus the counter spacing and 8 more pixels before the log LED.
		placeToDisplay -= (poliLabelLed+nbLabelLed+4+4);

		logLed.set(ledLogChecked,ledLogColor,false,true,null,null);
		logLedTip.setToolTipText(toolTipText_log);
		add(logLed);
		// Offset three quarters of a label size right of the reserved slot, e.g. 15 pixels for a
		// size of 20.
		logLed.setBounds((placeToDisplay-poliLabelLed)+(poliLabelLed*3/4),hauteur3d,dimElement,dimElement);
		logLed.setSize(dimElement,dimElement);
		placeToDisplay -= (poliLabelLed+space+space+space);

        // room for the user counter label
        int userLabelWidth = getFontMetrics(policeLabelLed).stringWidth("99999");
        int placeToDisplayUser = placeToDisplay-userLabelWidth;
		usersLed.set(ledUserChecked,ledUserColor,true,true,nbTotalUser,nbUsersInError,getBounds().height/2,true);
		userLedTip.setToolTipText(toolTipText_users);
        usersLed.setBackground(new Color(224,240,240));
        add(usersLed);
        usersLed.setBounds(placeToDisplayUser,hauteur3d,dimElement+userLabelWidth+MarginLabel,dimElement);
        usersLed.setSize(dimElement,dimElement);
		// Final alias width: the label runs from its left edge to the users LED, so it fills the
		// gap whatever the alias length.
		aliasLabel.setBounds(aliasLabel.getBounds().x,aliasLabel.getBounds().y,usersLed.getBounds().x-aliasLabel.getBounds().x,aliasLabel.getBounds().height);
		// Restores the row's own bounds to rec after the children are placed.
		setBounds(rec);

	}

    public void paint(Graphics g) {
        super.paint(g);
		g.setColor(new Color(224,240,240));
        // Fills two light bands, leaving one pixel at the top and bottom: one from the users LED
        // to the log LED, the other from the SRP LED to the row's right end. The first band uses
        // the same color as the users LED background.
        int init     = usersLed.getBounds().x;
        int taille   = logLed.getBounds().x - init;
        g.fillRect(init,1,taille,rec.height-2);
        init = srpLed.getBounds().x;
        taille = rec.width - init;
        g.fillRect(init,1,taille,rec.height-2);
    }

	public void removeToolTip()
	{
	    // Each tooltip is killed separately, and only if it exists.
	    if (upLedTip != null) upLedTip.kill();
	    if (aliasTip != null) aliasTip.kill();
		if (srpLedTip != null) srpLedTip.kill();
		if (userLedTip != null) userLedTip.kill();
		if (logLedTip != null) logLedTip.kill();
	}
	//set the var to desactived
	public void reset()
	{
		pos = 0;
        nbTotalUser = "";
        nbUsersInError = "";
		alias = null;
		led0Color = null;
		ledUserColor = null;
		ledSRPColor = null;
		ledLogColor = null;
		// The zero-size rectangle and the reseted flag mark the row as empty until set is called
		// again.
		rec.reshape(0,0,0,0);
		reseted =true;

		// Removes the LEDs and the label from the row; initComponents adds them back.
		removeAll();
	}
	//Set the var to the parameter values
	public void set(BESData e)
	{
		// Only stores values; the components show them after the next initComponents.
		pos = e.pos;
		realpos = e.realpos;
		alias = e.alias;
		led0Checked = e.ledUpChecked;
		ledUserChecked = e.ledUsersChecked;
		ledSRPChecked = e.ledSRPChecked;
		ledLogChecked = e.ledLogChecked;
		led0Color = e.ledUpColor;
		ledUserColor = e.ledUserColor;
		ledSRPColor = e.ledSRPColor;
		ledLogColor = e.ledLogColor;
		// Each tooltip gets a prefix and the alias, e.g. alias srv1 with users text 3 errors gives
		// BES Users for srv1 - 3 errors.
		toolTipText_String0 = "BES information for " + alias + " - " + e.toolTipText_String0;
		toolTipText_Alias = "BES Alias - " + alias;
		toolTipText_users = "BES Users for " + alias + " - " + e.toolTipText_users;
		toolTipText_srp = "BES SRP for " + alias + " - " + e.toolTipText_srp;
		toolTipText_log = "BES Log for " + alias + " - " + e.toolTipText_log;
		nbTotalUser = e.nbTotalUser;
		nbUsersInError = e.nbUsersInError;
		reseted =false;
	}

	public String toString()
	{
		return "BES";
	}
}
