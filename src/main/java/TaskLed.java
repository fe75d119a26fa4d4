/*
 * Paints a colored LED square, optionally with a task color on its right half, a centred check
 * mark and up to three text labels to its right. The set overloads and setLabel store state that
 * paint reads on every redraw. setSize records dimensions only in rec, which paint uses for the
 * square, while the check mark and label heights come from the real bounds.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;

public class TaskLed extends Panel{

	private static final long serialVersionUID = 1L;
	private boolean checked=false;
  	private boolean taskMonitoringEnabled = false;
  	private boolean ledsametime = false;
  	private Color coulLed;
  	private Color coulTask;
	private int x,y,diametre;
  	private Rectangle rec = new Rectangle();
  	private boolean ledLabel = false;
  	private String label = "";
  	private GsxMonitor monitor;
  	private String ledLabelUp ="";
  	private String ledLabelDown ="";

  	public TaskLed( GsxMonitor monitor) {
		this.monitor = monitor;
		setFont(new Font("tmp",Font.PLAIN,monitor.currentWidth >= 1260 ? 16:(int)(11*monitor.stat_double_reduction_Y)));
	}

  	/**
  	 * Leaves ledsametime and the up and down labels as earlier calls set them.
  	 */
  	public void set( boolean checked, Color coulLed, Color coulTask, boolean taskMonitoringEnabled)
  	{
		this.checked = checked;
		this.coulLed = coulLed;
		this.coulTask = coulTask;
        this.taskMonitoringEnabled = taskMonitoringEnabled;
	}

	public void set( boolean checked, Color coulLed, Color coulTask, boolean taskMonitoringEnabled, boolean ledsametime)
	{
		this.checked = checked;
		this.coulLed = coulLed;
		this.coulTask = coulTask;
		this.taskMonitoringEnabled = taskMonitoringEnabled;
		this.ledsametime = ledsametime;
	}
	
	public void set( boolean checked, Color coulLed, Color coulTask, 
			boolean taskMonitoringEnabled, String _ledLabelUp, String _ledLabelDown)
	{
		this.checked = checked;
		this.coulLed = coulLed;
		this.coulTask = coulTask;
		this.taskMonitoringEnabled = taskMonitoringEnabled;
		this.ledLabelUp =  _ledLabelUp;
		this.ledLabelDown =  _ledLabelDown;
	}

  	/**
  	 * A null, empty or all-blank label turns the label off.
  	 */
  	public void setLabel(String label) {
		this.label = label;
		if (label == null) ledLabel = false;
		else if (label.trim().equals("")) ledLabel = false;
		else ledLabel = true;
	}

  	public void paint(Graphics g) {
         // The check mark side is a third of the real height.
         int dim = getBounds().height/3;

     	g.setColor(coulLed);
        g.fillRect(0, 0, rec.width, rec.height);

        // The task half is drawn when monitoring is enabled, or when ledsametime and checked are
        // both true.
        if (taskMonitoringEnabled || (ledsametime && checked)) {
	    	g.setColor(coulTask);
	    	g.fillRect(rec.width/2, 0, rec.width/2, rec.width);
	    	g.setColor(Color.black);
	    	g.drawLine(rec.width/2, 0, rec.width/2, rec.width - 1);
	 	 }

	    g.setColor(Color.black);
	    g.drawRect(0, 0, rec.width - 1, rec.width - 1);
	    // The mark is centred and made odd-width when dim is even; for height 12, dim is 4 and a
	    // 5x4 block starts at y 4.
	    if (checked) { g.fillRect((rec.width /2) - dim/2, (rec.height-dim)/2, (dim % 2 == 0) ? dim + 1 : dim, dim); }
	    if (ledLabel) {
			g.setFont(new Font("Toute Petite Fonte", Font.PLAIN, (int)(9 *monitor.stat_double_reduction_X)));
			if (!label.equals("")) {
				g.setColor(Color.black);
				// Drawn right of the square, offset by the X factor, with its baseline at 7 times
				// the Y factor.
				g.drawString(label, rec.width + (int)monitor.stat_double_reduction_X, (int)(7*monitor.stat_double_reduction_Y));
			}
		}
		if (!ledLabelUp.equals("")) {
			g.setFont(new Font("Toute Petite Fonte", Font.PLAIN, (int)(9 *monitor.stat_double_reduction_X)));
			// The up label must parse as an integer. "0" is hidden, other values are drawn in
			// black at mid height, and non-numeric text throws NumberFormatException out of paint.
			if ((new Integer(ledLabelUp)).intValue() != 0) {
				g.setColor(Color.black);
				if(ledLabelUp != null)
					g.drawString(ledLabelUp, rec.width + (int)monitor.stat_double_reduction_X, getBounds().height/2);
			}
		}
		if (!ledLabelDown.equals("")) {
			g.setFont(new Font("Toute Petite Fonte", Font.PLAIN, (int)(9 *monitor.stat_double_reduction_X)));
			// Same rule as the up label, drawn in red with its baseline at the bottom edge.
			if ((new Integer(ledLabelDown)).intValue() != 0) {
				g.setColor(Color.red);
				if(ledLabelDown != null)
					g.drawString(ledLabelDown, rec.width + (int)monitor.stat_double_reduction_X, getBounds().height);				
			}
		}
     }


	/**
	 * Only rec changes; the panel's own size is left as it was.
	 */
	public void setSize(int w, int h) {
	    rec.reshape(rec.x, rec.y, w, h);
    }


	public boolean IsLedLabel()
	{
		return ledLabel;
	}
	

}
