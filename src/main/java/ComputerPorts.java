/*
 * Lays out one row with a single state LED and an alias label, each with a tooltip. set copies
 * values from a ComputerPortsData and builds the tooltip texts. initComponents then sizes and
 * places the components from the inherited rec, hauteur3d and largeur3d. reset clears the values
 * and removes the children so the row can be reused.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;

public class ComputerPorts extends Row
{
    private static final long serialVersionUID = 1L;
    boolean led0Checked;
	Color led0Color;
    public String toolTipText_String0 = "";
    public String toolTipText_Alias   = "";
	private Led etatLed;
	private ToolTip upLedTip;
	private ToolTip aliasTip;

	public ComputerPorts(GsxMonitor cm)
	{
		super(cm);
		etatLed   = new Led(cm);
        upLedTip  = new ToolTip("",etatLed);
        aliasTip  = new ToolTip("",aliasLabel);
	}

	/**
	 * In charge of the the display of the different components
	 */
	public void initComponents()
	{
		int resolution = Toolkit.getDefaultToolkit().getScreenResolution();
		// Converts height to points and back, rounding down each time: height 24 at 96 dpi gives
		// 15 points, then 20 pixels.
		int intPoliceLabel = ((getBounds().height-4)*72)/resolution;
		Font policeLabel = new Font("police server",Font.PLAIN,super.getSizePolice());
		Font policeLabelLed = Led.getLedLabelFont(getBounds().height/2);
		int space = (int)(5*monitor.stat_double_reduction_X);
		// (rec.height-(2*hauteur3d))   <-> up   position
		// (rec.height-(hauteur3d))     <-> down position
		// (rec.width-largeur3d)        <-> right position
		int poliLabelLed = resolution*intPoliceLabel/72;
		int dimElement = rec.height-(2*hauteur3d);
        // Rounds the LED size to the nearest multiple of three, e.g. 20 to 21 and 19 to 18.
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
		int placeToDisplay = rec.x+rec.width-largeur3d;


        etatLed.set(led0Checked,led0Color,false,true,null,null);
		upLedTip.setToolTipText(toolTipText_String0);
		add(etatLed);
        etatLed.setBounds(XDeb,hauteur3d,dimElement,dimElement);
		etatLed.setSize(dimElement,dimElement);
		// Moves the left cursor past the LED by its scaled size plus a scaled gap; the final alias
		// width is measured from here.
		XDeb += (int)((dimElement*monitor.stat_double_reduction_X)+space);
		aliasLabel.setText(alias);
		aliasLabel.setFont(policeLabel);
		aliasLabel.setBackground(new Color(224,224,224));
		aliasTip.setToolTipText(toolTipText_Alias);
		add(aliasLabel);
		// The first width fits the alias text. The next call replaces it with the room left up to
		// the right edge, minus two and a half label sizes.
		aliasLabel.setBounds(etatLed.getBounds().x+etatLed.getBounds().width,
			yPosAliasLabel,
			getFontMetrics(policeLabel).stringWidth(alias)+(int)(5 * monitor.stat_double_reduction_X),
			poliLabelLed);
		aliasLabel.setBounds(aliasLabel.getBounds().x,
			aliasLabel.getBounds().y,
			placeToDisplay-poliLabelLed-XDeb-poliLabelLed-(poliLabelLed/2),
			aliasLabel.getBounds().height);
		// Restores the row's own bounds to rec after the children are placed.
		setBounds(rec);
	}

	public void removeToolTip()
	{
	    if (upLedTip != null) upLedTip.kill();
	    if (aliasTip != null) aliasTip.kill();
	}
	//set the var to desactived
	public void reset()
	{
		pos = 0;
		alias = null;
		led0Checked = false;
		led0Color = null;
		// The zero-size rectangle and the reseted flag mark the row as empty until set runs again.
		rec.reshape(0,0,0,0);
		reseted =true;

		removeAll();
	}
	//Set the var to the parameter values
	public void set(ComputerPortsData e)
	{
		pos = e.pos;
		realpos = e.realpos;
		alias = e.alias;
		led0Checked = e.led0Checked;
		led0Color = e.led0Color;
		// Prefixed tooltip, e.g. alias p1 with text up gives Ports information for p1 - up.
		toolTipText_String0 = "Ports information for " + alias + " - " + e.toolTipText_String0;
		toolTipText_Alias = "Ports Alias - " + alias;
		reseted =false;
	}

	public String toString()
	{
		return "ComputerPorts";
	}
}
