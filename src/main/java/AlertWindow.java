/*
 * Builds a resizable frame with a caption label above a read-only white text area with red text,
 * laid out by a GridBagLayout. One constraints object is reused and changed between the two
 * components. The constructor creates both components and then calls initComponents, which sizes
 * and places the frame, adds the components and installs the closing listener. addNotify shifts
 * every component down by the top inset, guarded by mShown so it happens once. Closing the window
 * or the OK action only hides it.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;

public class AlertWindow extends Frame
{
private static final long serialVersionUID = 1L;
    public AlertWindow()
    {

        setLayout(gridBag); // configure le Layout
        // Set once and kept for both components, so the label and the text area each stretch to
        // fill their grid cells.
        constraints.fill=GridBagConstraints.BOTH;
        setBackground(Color.lightGray);
        textArea1 = new TextArea();
        textArea1.setEditable(false);
        textArea1.setBackground(Color.white);
        textArea1.setForeground(Color.red);
        allAlertLabel   = new java.awt.Label("GSX Monitor - Alerts");
        mShown = false;

        try {
			initComponents();
        } catch (Exception e) {
        	// If any setup step throws, the frame keeps what was built so far and gets no closing
        	// listener.
        	return;
        }
    }

    private GridBagLayout gridBag = new GridBagLayout(); // layout du panneau
    private GridBagConstraints constraints = new GridBagConstraints(); // option du layout

    java.awt.Label allAlertLabel;

    TextArea textArea1;
    // the following variable is used privately
     private boolean mShown;

    public void initComponents() throws Exception
    {
        setSize(new Dimension(650, 400));
        setResizable(true);
        setTitle("Alert  Window");
        setLocation(new Point(300,200));
        int pix[] = {0xff};
        setIconImage(createImage(new MemoryImageSource(1,1,
        ColorModel.getRGBdefault(), pix, 0, 1)));
        constraints.gridx=0;
        constraints.gridy=0;
        gridBag.setConstraints(allAlertLabel,constraints);
        add (allAlertLabel);

        constraints.gridx=0;
        constraints.gridy=1;
        // Only the text area's cell gets weights. The label was registered earlier with the
        // default zero weights, so the text area takes all the extra space when the frame grows.
        constraints.weightx = 1.0;    // remplisseur horizontal
        constraints.weighty = 1.0;    // remplisseur vertical
        gridBag.setConstraints(textArea1,constraints);
        add(textArea1);

        addWindowListener(new WindowAdapter() {
               public void windowClosing(WindowEvent e) {
                   thisWindowClosing(e);
               }
        });
    }

    public void addNotify() {
        super.addNotify();

        if (mShown)
            return;

        // Adjust components according to the insets
        Insets insets = getInsets();
        Component components[] = getComponents();
	    for (int i = 0; i < components.length; i++) {
            Point p = components[i].getLocation();
            // Moves each component down by the frame's top inset so it is not drawn under the top
            // border; x stays unchanged.
            p.move(p.x, p.y + insets.top);
            components[i].setLocation(p);
        }
        mShown = true;
    }

    void thisWindowClosing(WindowEvent e)
    {
	    // Hides instead of disposing, so the same window can be shown again.
	    setVisible(false);
    }

    public void OKButtonActionPerformed(ActionEvent e)
    {
        setVisible(false);
    }
}
