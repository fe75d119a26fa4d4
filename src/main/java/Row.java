/*
 * A lightGray panel with a null layout, for a single row. rec mirrors the panel size at its own
 * origin and is what paint draws. paint fills and outlines rec only once an alias is set.
 * getSizePolice turns the row height into a point size for the screen's dpi, then reduces it for
 * some of the monitor's header and per-frame server counts.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Toolkit;

public class Row extends Panel {
	private static final long serialVersionUID = 1L;
	boolean reseted;
	protected GsxMonitor monitor;
	int pos;
	int realpos;
	
	String alias;
	protected Label aliasLabel;	
	
	protected static int largeur3d = 2;
	protected static int hauteur3d = 2;

	public Rectangle rec = new Rectangle();
	
	public Row(GsxMonitor arg_monitor) {
		this.monitor  = arg_monitor;
		setBackground(Color.lightGray);
		setLayout(null);
		aliasLabel    = new Label();
		reseted		  = false;
	}

	/**
	 * Leaves monitor null, so paint with an alias set and getSizePolice need the other
	 * constructor.
	 */
	public Row() {
		setBackground(Color.lightGray);
		setLayout(null);
		aliasLabel    = new Label();
		reseted		  = false;
	}
	
        /**
         * Changes only rec; the component's real size is left as it is.
         */
        public void setSize(int width, int height) {
		rec.reshape(rec.x, rec.y, width, height); 		                              
	}

	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		rec.reshape(0, 0, width, height); 		                              
	}
	
	public void paint(Graphics g) {
		if(alias != null){
			int policeGD = (int) (8.0 * monitor.stat_double_reduction_X);
			Font fontPolice= new Font("police header", Font.PLAIN, policeGD);
			g.setFont(fontPolice);
			g.setColor(new Color(0xE0, 0xE0, 0xE0));
			g.fillRect(rec.x, rec.y,  rec.width, rec.height);		
			
			g.setColor(Color.black);
			g.drawRect(rec.x, rec.y, rec.width, rec.height);
		}
	}
	
	protected int getSizePolice() {
		Toolkit tk = Toolkit.getDefaultToolkit();
		int dpi = tk.getScreenResolution();
		
		// For example, height 24 at 96 dpi gives (24−4)·72/96 = 15 points.
		int police = (getBounds().height - 4)*72/dpi;
        int nbHeader = monitor.nbHeader;
        int nbServerPerFrame = monitor.nbServerPerFrame;

        // With 4 headers and 100–140 servers per frame, 15 becomes 10, 18 becomes 18·2/3−3 = 9,
        // and 9 becomes 6.
        if(nbHeader == 4 && nbServerPerFrame >= 100 && nbServerPerFrame <= 140)
        {
            if(police == 15)
                police = police*2/3;
            else if(police >= 16 && police <= 18)
                police = police*2/3 - 3;
            else if(police == 9)
                police -= 3;
        }
        else if(nbHeader == 3 && nbServerPerFrame >= 75 && nbServerPerFrame < 90)
        {
            // With 3 headers and 75–89 servers per frame, sizes 16–18 shrink to two thirds; for
            // example, 18 becomes 12.
            if(police >= 16 && police <= 18)
            police = police*2/3;
        }
        return police;
    }
}
