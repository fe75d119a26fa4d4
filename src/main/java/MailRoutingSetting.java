/*
 * Shows a mail routing cycle configuration as read-only rows in an AWT panel with absolute
 * positioning. Callers register rows, each tied to a property key: a caption with a text field, or
 * a checkbox. Then reset loads a properties file from a URL, and setBase writes one base's values
 * into the rows and repaints. Row geometry comes from the monitor's scale factors and the panel's
 * current width. The panel should therefore be sized and setWidth called before rows are added.
 * Rows must be added before reset, since only registered keys receive values.
 */
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;
import java.util.Vector;



public class MailRoutingSetting extends Panel {
  private static final long serialVersionUID = 1L;
  /**
   * Each row's value widget (TextField or Checkbox) in the order rows were added; index i here
   * pairs with index i in key_Vector.
   */
  private Vector textField_Vector = new Vector();
  /**
   * Key suffixes; the full property name is "mr." + base + "." + key.
   */
  private Vector key_Vector = new Vector();
  private int offsetBugNetscape3;
  /**
   * Rows of both kinds; the loop bound for both vectors.
   */
  private int nbElement_int;
  /**
   * Checkboxes added so far: its parity picks the left or right half, and its half-count pulls
   * later rows up.
   */
  private int nbCheckBox_int;
  private int ecartBord_int;
  private int ecartCadre_int;
  /**
   * Set by the constructor to ecartCadre_int, so the rows start below the title.
   */
  private int current_Y;
  private int littleWidth_int;
  private int textFieldWidth_int;


  /**
   * Starting row height; reshape replaces it.
   */
  private int hauteurComposant_int = 20;
  private int nbMaxLigne_int = 10;
  private int ecartComposant;
  int fontSize_int;
  /**
   * fieldType values for addLine: LARGETEXTFIELD reserves textFieldWidth_int, anything else
   * littleWidth_int.
   */
  static int LARGETEXTFIELD = 0;
  static int SMALLTEXTFIELD = 1;
  /**
   * Written into every registered key when reset fails, so each field shows the failure kind.
   */
  static String IO_EXC_LABEL_VALOUR_STR = "IOErr";
  static String URL_EXC_LABEL_VALOUR_STR = "UrlErr";
  Properties prop = new Properties();

  private Label title;
  private ToolTip titleTip;
  
  private String mrVersion;

  private GsxMonitor monitor;

  private Label srcLabel;

  private Label destLabel;

  public String srcProtocol = "";

  public String destProtocol = "";

  public MailRoutingSetting(GsxMonitor monitor) {

    this.monitor = monitor;


    // Pixel sizes are base values multiplied by the monitor's horizontal scale.
    offsetBugNetscape3 = (int) (20 * monitor.stat_double_reduction_X);
    ecartBord_int = (int) (4 * monitor.stat_double_reduction_X);
    ecartCadre_int = (int) (15 * monitor.stat_double_reduction_X);
    fontSize_int = (int) (5 * monitor.stat_double_reduction_X);
    current_Y = ecartCadre_int;

    setBackground(Color.lightGray);

    setLayout(null);

    title = new Label("Configuration");
    titleTip = new ToolTip("Mail Routing Cycle Configuration", title);
    add(title);

  }

  /**
   * Widths are given unscaled and stored scaled; addLine reads them, so call this first.
   */
  public void setWidth(int littleWidth, int textFieldWidth) {
    this.littleWidth_int = (int) (littleWidth * monitor.stat_double_reduction_X);
    this.textFieldWidth_int = (int) (textFieldWidth * monitor.stat_double_reduction_X);
  }

  public void addLine(String label, String key, int fieldType) {

    Component labelField = null;
    TextField textField;

    Font font = new Font ("Sized", Font.PLAIN, 
      monitor.currentWidth>=1260?16:(int)(11*monitor.stat_double_reduction_Y));
    // Label width is what the field width leaves. For example, with a panel width of 300, a border
    // of 4 and a large field of 120, the label gets 176. The text field then spans 300 - 15 - 176
    // - 4 = 105 pixels when ecartCadre_int is 15.
    int labelWidth = this.getBounds().width - ecartBord_int
        - ((fieldType == LARGETEXTFIELD) ? textFieldWidth_int
            : littleWidth_int);

    // These two captions are kept in fields so setBase can later rewrite them with the protocol.
    if (label == "Source:") {
      this.srcLabel = new Label(label);
      srcLabel.setFont(font);

      srcLabel.reshape(ecartCadre_int, current_Y - (nbCheckBox_int / 2)
          * (hauteurComposant_int + ecartComposant), labelWidth,
          hauteurComposant_int);
    } else if (label == "Target Server:") {
      this.destLabel = new Label(label);
      destLabel.setFont(font);

      destLabel.reshape(ecartCadre_int, current_Y - (nbCheckBox_int / 2)
          * (hauteurComposant_int + ecartComposant), labelWidth,
          hauteurComposant_int);
    } else {
      labelField = new Label(label);
      labelField.setFont(font);
      labelField.reshape(ecartCadre_int, current_Y - (nbCheckBox_int / 2)
          * (hauteurComposant_int + ecartComposant), labelWidth,
          hauteurComposant_int);
    }

    textField = new TextField();

    // Each pair of checkboxes shares one row but advances current_Y twice, so one row is
    // subtracted per full pair. Example: after three boxes with a row height of 17 and a gap of 0,
    // 3/2 = 1 and the row moves up 17.
    int fieldY = current_Y - ((nbCheckBox_int / 2)
        * (hauteurComposant_int + ecartComposant));

    if (monitor.stat_double_reduction_X<1)
    	textField.setFont(font);
    textField.reshape(ecartCadre_int + labelWidth, fieldY, this.getBounds().width
        - ecartCadre_int - labelWidth - ecartBord_int, hauteurComposant_int);

    textField.setEditable(false);
    textField.setBackground(Color.white);
    add(textField);

    if (labelField != null)
      add(labelField);
    if (srcLabel != null) {
      add(srcLabel);
    }
    if (destLabel != null) {
      add(destLabel);
    }
    current_Y += hauteurComposant_int + ecartComposant;

    textField_Vector.addElement(textField);

    key_Vector.addElement(key);

    nbElement_int++;

  }

  public void ajouteCheckBox(String label, String key) {

    Checkbox checkbox;
    Label labelCheckbox;

    Font font = new Font ("Sized", Font.PLAIN, 
      monitor.currentWidth>=1260?16:(int)(11*monitor.stat_double_reduction_Y));
    labelCheckbox = new Label(label);
    labelCheckbox.setFont(font);
    FontMetrics fontMetrics = getFontMetrics(font);

    checkbox = new Checkbox();

    // Two boxes share a row, the second in the right half; paint draws each box from its bounds,
    // with its caption to its right.
    int checkX = ecartCadre_int + (nbCheckBox_int % 2) * (this.getBounds().width / 2);
    // An even count starts a new row; an odd count steps back one row onto its partner's row.
    // Example: the second box (n=1) moves up (1+1)/2 = 1 row.
    int checkY = current_Y - ((nbCheckBox_int + 1) / 2) * (hauteurComposant_int + ecartComposant);
    // The box is two thirds of the row height, centred vertically: a row of 18 gives 12, offset by
    // 3.
    int checkSize = hauteurComposant_int * 2 / 3;
    checkbox.setBounds(checkX, checkY + (hauteurComposant_int - checkSize) / 2, checkSize, checkSize);
    labelCheckbox.setBounds(checkX + checkSize + 5, checkY, fontMetrics.stringWidth(label) + 10,
        hauteurComposant_int);
    // Only the caption becomes a child component.
    add(labelCheckbox);

    current_Y += hauteurComposant_int + ecartComposant;

    textField_Vector.addElement(checkbox);

    key_Vector.addElement(key);

    nbCheckBox_int++;

    nbElement_int++;
  }

  public void paint(Graphics g) {

    super.paint(g);

    Font font = new Font("Title Font", g.getFont().getStyle() | Font.BOLD,
    		monitor.currentWidth>=1260?16:(int)(g.getFont().getSize()*monitor.stat_double_reduction_Y));

    Rectangle rect = this.bounds();

    Graph.afficheCadreTitre(g, ecartBord_int, ecartBord_int, rect.width - ecartBord_int, rect.height - ecartBord_int);



    int height = this.getFontMetrics(font).getHeight();
    int width = this.getFontMetrics(font).stringWidth("Configuration");

    title.setFont(font);
    title.setForeground(Color.blue.darker());

    // The title's vertical centre sits on the frame's top edge at ecartBord_int.
    title.setBounds(ecartBord_int + 10, ecartBord_int - height / 2 + 1, width
        + 5, height);

    // Boxes are drawn with their current state, so setBase's state changes show after its repaint.
    for (int i = 0; i < nbElement_int; i++) {
      if (textField_Vector.elementAt(i) instanceof Checkbox) {
        Rectangle rectangle = ((Checkbox) textField_Vector.elementAt(i)).bounds();
        Checkbox check = ((Checkbox) textField_Vector.elementAt(i));
        
        Graph.afficheCheckBox(g,rectangle.x,rectangle.y,rectangle.width,
            rectangle.height, Color.white,check.getState());
      }
    }

  }

  /**
   * Sets the row height and gap used by rows added afterwards; rows already placed keep their
   * positions.
   */
  public void reshape(int x, int y, int width, int height) {

    ecartComposant = (height - 2 * ecartBord_int - hauteurComposant_int * nbMaxLigne_int)
        / nbMaxLigne_int;

    hauteurComposant_int = (int) (17 * monitor.stat_double_reduction_Y);
    
    if (monitor.currentWidth==780) {
    	ecartComposant += 2;
    	hauteurComposant_int = (int) (18 * monitor.stat_double_reduction_Y);
    }
    // The gap ends up as 2 pixels at widths of 1260 and above and 0 below; the row height is 24
    // there, 18 scaled at 780, and 17 scaled otherwise.
    if (monitor.currentWidth>=1260) {
    	hauteurComposant_int = 24;
    	ecartComposant = 2;
    }
    else
    	ecartComposant = 0;

    ecartBord_int = (int) (4 * monitor.stat_double_reduction_X);
    ecartCadre_int = (int) (15 * monitor.stat_double_reduction_X);

    super.reshape(x, y, width, height);
  }

  public void removeToolTip() {


    if (titleTip != null)
      titleTip.kill();
  }

  public void reset(URL url, String filename, String base) {
    InputStream inStream = null;
    // Clearing first keeps a failed load from showing the previous base's values.
    prop.clear();
    try {
      inStream = new URL(url, filename).openStream();
      prop.load(inStream);
      // Assigned only when loading succeeds; on failure the earlier version stays.
      mrVersion = prop.getProperty("MRVersion");
      inStream.close();
    }
    catch (MalformedURLException e) {
      // Only registered keys get the error marker, and the later setBase shows it in every row.
      String net = "mr." + base + ".";
      for (int i = 0; i < nbElement_int; i++) {
        prop.put(net + key_Vector.elementAt(i), URL_EXC_LABEL_VALOUR_STR);
      }

    }

    catch (IOException e) {
      try { if (inStream != null) inStream.close(); } catch (IOException e2) {}
      String net = "mr." + base + ".";
      for (int i = 0; i < nbElement_int; i++) {
        prop.put(net + key_Vector.elementAt(i), IO_EXC_LABEL_VALOUR_STR);
      }
    }

    // Runs after success and after either failure, so the rows always refresh.
    setBase(base);

  }

  /**
   * Can be called alone to switch the base using the properties already loaded.
   */
  public void setBase(String base) {

    srcProtocol = "";
    destProtocol = "";


    Font font = new Font ("Text font", Font.PLAIN, 
      monitor.currentWidth>=1260?16:(int)(11*monitor.stat_double_reduction_Y));

    String net = "mr." + base + ".";
    for (int i = 0; i < nbElement_int; i++) {

      // Keys absent from the file show "n/a".
      if (prop.containsKey(net + key_Vector.elementAt(i)) == false) {
        prop.put(net + key_Vector.elementAt(i), "n/a");
      }

      String valeur = prop.getProperty(net + key_Vector.elementAt(i));

      // These rows take their protocol from the sibling keys srcProto and destProto, used only in
      // the captions.
      if (key_Vector.elementAt(i) == "Source") {
        srcProtocol = prop.getProperty(net + "srcProto");
      } else if (key_Vector.elementAt(i) == "destServer") {
        destProtocol = prop.getProperty(net + "destProto");
      } else if (key_Vector.elementAt(i) == "blackberry") {
        // Codes 0, 1 and 2 become names; other values are shown unchanged.
        if (valeur.equals("0"))
          valeur = "Standard";
        else if (valeur.equals("1"))
          valeur = "BlackBerry";
        else if (valeur.equals("2"))
          valeur = "Traveler";
      }


      if (valeur == null)
        valeur = "";
      
      if (srcProtocol == null)  srcProtocol = "";
      if (destProtocol == null)  destProtocol = "";
      // With srcProto "pop" the caption becomes "Source (pop): "; an empty protocol leaves the
      // caption as it was.
      if (srcProtocol != ""  && srcLabel != null)
        srcLabel.setText ("Source (" + srcProtocol + "): ");
      if (destProtocol != "" && destLabel != null)
        destLabel.setText ("Target Server (" + destProtocol + "): ");
      // A box is ticked by the raw value 1, read again since the Probe type rewrites valeur.
      if (textField_Vector.elementAt(i) instanceof Checkbox)
        ((Checkbox) textField_Vector.elementAt(i)).setState(
            "1".equals(prop.getProperty(net + key_Vector.elementAt(i))));
      if (textField_Vector.elementAt(i) instanceof TextField) {
        // "-1" is displayed as "n/a" in text fields only.
        if ("-1".equals(valeur))
          valeur = "n/a";
        ((TextField) textField_Vector.elementAt(i)).setText(valeur);
        ((TextField) textField_Vector.elementAt(i)).setFont(font);
      }

    }
    // getGraphics gives null when the panel isn't displayable, and the redraw is skipped.
    Graphics g = getGraphics();
    if (g != null) {
      update(g);
      g.dispose();
    }
  }

  /**
   * MRVersion from the last successful load, or null if that file lacked it or nothing has loaded
   * yet.
   */
  public String getMRVersion() {
  	return this.mrVersion;
  }

}
