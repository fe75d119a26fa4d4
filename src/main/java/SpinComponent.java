/*
 * Shows a read-only text field with two arrow buttons stacked on its right, all sized from the
 * monitor's reduction factors. The constructor adds the three children with no layout manager, so
 * nothing has a usable size until init sets explicit bounds. After that, setItem changes the text
 * and setPolice changes the font of all three children.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;

public class SpinComponent extends Panel {
	private static final long serialVersionUID = 1L;
	private TextField servers_list ;
    public ButtonUp bup;
    public ButtonDown bdown;
	private GsxMonitor monitor;

    public static class ButtonUp extends Button {
		
      private SpinComponent owner = null;
      
      /**
       * Fills an up-pointing triangle inset 4 px at the sides and 3 px at top and bottom; a 16x10
       * button gets (4,7), (8,3), (12,7). It is drawn gray while the button is disabled.
       */
      public void paint(Graphics g) {
        java.awt.Rectangle size = getBounds();
        int[] xCoord = { 4, size.width / 2, size.width - 4 };
        int[] yCoord = { size.height - 3, 3, size.height - 3};
        if (isEnabled()) {
          g.setColor(Color.black);
        } else {
          g.setColor(Color.gray);
        }
        g.fillPolygon(xCoord, yCoord, 3);
      }

	  public ButtonUp (SpinComponent owner) {
		super();
	    this.owner = owner;
	  }
     
    }  
    	  
    public static class ButtonDown extends Button {
      
      private SpinComponent owner = null;
      
      /**
       * Uses the same insets with the apex at the bottom, e.g. (4,3), (8,7), (12,3) for a 16x10
       * button.
       */
      public void paint(Graphics g) {
        java.awt.Rectangle size = getBounds();
        int[] xCoord = { 4, size.width / 2, size.width - 4};
        int[] yCoord = { 3, size.height - 3, 3 };
        if (isEnabled()) {
          g.setColor(Color.black);
        } else {
          g.setColor(Color.gray);
        }
        g.fillPolygon(xCoord, yCoord, 3);
      }

	  public ButtonDown (SpinComponent owner) {
		super();
	    this.owner = owner;
	  }
     
    }
    
      /**
     * Constructor
     */
    public SpinComponent(GsxMonitor monitor) {
      super();
      this.monitor = monitor;
      setLayout(null);
      servers_list  = new TextField();
      bup    = new ButtonUp(this);
      bdown  = new ButtonDown(this);
      add(servers_list);
      add(bup);
      add(bdown);
    }
    
	public void init(){
		// The field height is 26 when the monitor's currentWidth is at least 1260, otherwise 20
		// times the Y factor.
		servers_list.setBounds(0,0,(int)(70*monitor.stat_double_reduction_X),monitor.currentWidth >= 1260 ? 26: (int)(20*monitor.stat_double_reduction_Y));
		servers_list.setBackground(Color.white);
		servers_list.setEditable(false);

		
		// Each button takes half the field height, so with both factors at 1 the buttons are
		// 16x10, at y 0 and y 10, right of a 70-wide field.
		bup.setBounds(servers_list.getBounds().width,0,(int)(16*monitor.stat_double_reduction_X),servers_list.getBounds().height/2);
		bdown.setBounds(servers_list.getBounds().width,bup.getBounds().height,(int)(16*monitor.stat_double_reduction_X),servers_list.getBounds().height/2);	
		// The panel spans field plus button width, 86x20 in that example, and is placed at the
		// field's origin (0,0).
		setBounds(servers_list.getBounds().x,servers_list.getBounds().y,
				servers_list.getBounds().width + bup.getBounds().width,servers_list.getBounds().height);	
  	}
	
   /**
     * Set the displayed text
     */
    public void setItem(String n) {
      servers_list.setText(n);
    }
	
      /**
     * Set the font of the text field and both buttons
     */
    
    public void setPolice(Font f) {
		servers_list.setFont(f);
		bup.setFont(f);
		bdown.setFont(f);
	  }
    
  }
