/*
 * Shows a row of small painted status boxes inside an inner panel laid out as a one-row grid. Each
 * box is a colored square with an optional center dot and a number beside it. initComponents
 * rebuilds the boxes from a StatusData array and then attaches one tooltip per box. init later
 * updates the existing boxes and tooltips in place by index, so initComponents must have run first
 * with at least as many entries. A null entry or blank tooltip text falls back to the supplied
 * unknown text.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.util.Vector;

public class CheckBoxGroup extends Panel {

    private static class StatusCheckBox extends Component {
        public StatusCheckBox(CheckBoxGroup owner) {
            this.owner = owner;
            l = 14;
            h = 14;
            checked = false;
        } // StatusCheckBox()

        private CheckBoxGroup owner = null;
        private int x, y, l, h;
        private boolean checked;
        private int nbMr;
        private Color c;

        public void paint(Graphics g) {
            g.setColor(c);
            // Square of side l, filled with the box color and then outlined in black.
            g.fillRect(x, y, l, l);
            g.setColor(Color.black);
            g.drawRect(x, y, l, l);
            // A 4-pixel dot centered in the square marks the checked state.
            if (checked) g.fillRect(x+l/2-2, y+l/2-2, 4, 4);


            g.setColor(Color.black);
            g.setFont(new Font ("tmp", Font.PLAIN, 11));
            // The number is drawn just right of the square, with its baseline 2 pixels above the
            // bottom of the box.
            g.drawString(String.valueOf(nbMr), x+l+2, y+h-2);
        } // paint (Graphics)

        public void setState(boolean state) {
            checked = state;
            repaint();
        } // setState (boolean)
        public void setNbCfg(int nb) {
            nbMr = nb;
            repaint();
        } // setNbCfg (int)
        public void setBgColor(Color c){
            // Unlike setState and setNbCfg, this does not repaint, so the new color shows on the
            // next paint.
            this.c = c;
        } // setBgColor (Color)
    } // class StatusCheckBox
    private static final long serialVersionUID = 1L;
    private Vector checkVector;
    private Panel check;
    private Vector tipVector;
    private int nbChecks;

    public CheckBoxGroup(int nbChecks) {
        setLayout(null);
        checkVector = new Vector();
        tipVector = new Vector();

        check = new Panel();
        this.nbChecks = nbChecks;
    } // constructor (CheckBoxGroup)

    private void initTooltip(StatusData[] statusDatas, String s){
        if(statusDatas != null){
            // Old tooltips are killed before new ones are made, so each box has a single tooltip.
            for(int i=0; i<tipVector.size(); i++)
                ((ToolTip)tipVector.elementAt(i)).kill();
            tipVector.removeAllElements();
            ToolTip tip;
            String tooltip;

            // Loops over the boxes rather than the array, so the array must be at least as long as
            // checkVector. initComponents passes the same array it used to build the boxes.
            for(int i=0; i<checkVector.size(); i++){
                if( statusDatas[i] == null)
                    tooltip = s;
                else
                    tooltip = statusDatas[i].tooltip;
                StatusCheckBox box = (StatusCheckBox)checkVector.elementAt(i);
                // Text that is blank after trimming falls back to s, the same as a null entry
                // above.
                if(tooltip.trim().equals("") == false)
                    tip = new ToolTip(tooltip,box);
                else
                    tip = new ToolTip(s,box);
                tipVector.addElement(tip);
            } // for()
        } // if(statusDatas)
    } // initTooltip

    public void initComponents(StatusData[] statusDatas, String unknown) {
        check.removeAll();
        checkVector.removeAllElements();
        setFont(new Font ("tmp", Font.PLAIN, 11));
        check.setLayout(new GridLayout(1,nbChecks));

        for( int i=0; i < statusDatas.length; i++){
            StatusCheckBox ch = new StatusCheckBox(this);
            if( statusDatas[i] != null){
                ch.setState(statusDatas[i].checked);
                ch.setNbCfg(statusDatas[i].nbCfg);
                ch.setBgColor(statusDatas[i].c);
            }
            checkVector.addElement(ch);
            check.add( ch);
        }
        add(check);
        // Each box takes 27 pixels and the row is 20 pixels high, e.g. 4 entries give 108 by 20.
        check.setBounds(0, 2,27*statusDatas.length,20);
        setBounds(0,2,27*statusDatas.length,20);
        initTooltip(statusDatas, unknown);
    } // initComponents (StatusData[], String)

    public Panel getMainPane() {
        return check;
    } // getMainPane ()

    public void init(StatusData[] sd, String unknown){
        String tooltip;
        for(int i=0; i < sd.length; i++){
            if( sd[i] == null)
                tooltip = unknown;
            else
                tooltip = sd[i].tooltip;
            if(tooltip.trim().equals("") == false)
                ((ToolTip)tipVector.elementAt(i)).setToolTipText(tooltip);
            else
                ((ToolTip)tipVector.elementAt(i)).setToolTipText(unknown);
            // A null entry only resets the tooltip; the box keeps its earlier state, number and
            // color.
            if( sd[i] != null){
                ((StatusCheckBox)checkVector.
                elementAt(i)).setState(sd[i].checked);
                ((StatusCheckBox)checkVector.
                elementAt(i)).setNbCfg(sd[i].nbCfg);
                ((StatusCheckBox)checkVector.
                elementAt(i)).setBgColor(sd[i].c);
            }
        } // for()
    } // init (StatusData[], String)

}
