/*
 * Builds one status row: a main state led and the alias label on the left, then mail, MBX and CAS
 * leds placed right to left, each with its own tooltip. set copies an ExchangeData into the
 * fields, and initComponents then lays out and adds the children from those fields. reset clears
 * the fields and removes the children before the row is reused. paint shades a band behind the
 * mail led whose right edge initComponents computes.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;

public class Exchange extends Row {

  private static final long serialVersionUID = 1L;
  /**
   * Right edge of the band paint fills; it stays 0 until initComponents runs, so a paint before
   * that gets a negative width and fills nothing.
   */
  private int               endMailZone;
  boolean                   led0Checked;
  boolean                   led1Checked;
  boolean                   ledHubVisible;
  boolean                   ledCASVisible;
  boolean                   ledCASChecked;
  boolean                   ledMBXVisible;
  boolean                   ledMBXChecked;

  Color                     led0Color;
  Color                     led1Color;
  Color                     ledCASColor;
  Color                     ledCASArrayColor;
  Color                     ledMBXColor;

  Color                     led0RightColor;
  boolean                   isBicolor             = false;
  Color                     ledDAGColor;
  boolean                   isMBXinDAG            = false;
  boolean                   isCASinArray          = false;

  public String             toolTipText_String0   = "";

  public String             toolTipText_String1   = "";
  public String             toolTipText_Alias     = "";
  public String             led1TextUp            = "";
  public String             led1TextDown          = "";
  public String             toolTipText_CAS       = "";

  public String             toolTipText_MBX       = "";
  public String             ledMBXTextUp          = "";
  public String             ledMBXTextDown        = "";

  private TaskLed           etatExcLed;
  private Led               etatMailLed;
  private TaskLed           casLed;
  private TaskLed           mbxLed;

  private ToolTip           upLedTip;
  private ToolTip           aliasTip;
  private ToolTip           mailLedTip;
  private ToolTip           casLedTip;
  private ToolTip           mbxLedTip;

  /**
   * Each led and the inherited aliasLabel get a tooltip with empty text; initComponents later
   * fills in the text from the fields that set copies.
   */
  public Exchange(GsxMonitor monitor) {
    super(monitor);
    etatExcLed = new TaskLed(monitor);
    etatMailLed = new Led(monitor);
    upLedTip = new ToolTip("", etatExcLed);
    mailLedTip = new ToolTip("", etatMailLed);
    aliasTip = new ToolTip("", aliasLabel);
    casLed = new TaskLed(monitor);
    mbxLed = new TaskLed(monitor);
    casLedTip = new ToolTip("", casLed);
    mbxLedTip = new ToolTip("", mbxLed);
  }

  public void initComponents() {
    int screenRes = Toolkit.getDefaultToolkit().getScreenResolution();
    // Converts the row height minus 4 pixels to points, and largeur converts it back. For example,
    // height 24 at 96 dpi gives 20*72/96 = 15 pt, then 15*96/72 = 20 px.
    int fontMinSize = (getBounds().height-4)* 72 / screenRes;
    Font police1 = new Font("police server", Font.PLAIN, super.getSizePolice());
    Font police = Led.getLedLabelFont(getBounds().height
                                        / 2);
    int offset0 = (int) (5 * monitor.stat_double_reduction_X);
    // the led size must be a multiple of 3
    int largeur_phare = rec.height - 2 * hauteur3d;
    // Moves up by one if that reaches a multiple of 3, otherwise down to the multiple below: 20
    // becomes 21, 22 becomes 21, 19 becomes 18.
    if (largeur_phare % 3 != 0) {
      largeur_phare++;
      if (largeur_phare % 3 != 0) {
        largeur_phare-- ;
        largeur_phare--;
        while (largeur_phare % 3 != 0) {
          largeur_phare--;
        }
      }
    }
    int largeur = fontMinSize * screenRes / 72;
    // The gap kept at the right edge is a full largeur with fewer than 3 headers and half of it
    // otherwise.
    int offset1 = monitor.nbHeader < 3 ? largeur : largeur / 2;
    int hAlias = getBounds().height / 2;
    int yAlias = rec.height -hauteur3d - largeur;

    int x0 = rec.x + largeur3d;
    int xG = rec.x + rec.width - largeur3d;
    int x1 = 0;
    int x2 = 0;
    int x3 = 0;
    int x4 = 0;

    etatExcLed.set(led0Checked, led0Color, led0RightColor, isBicolor);
    upLedTip.setToolTipText(toolTipText_String0);
    add(etatExcLed);
    etatExcLed.setBounds(x0, hauteur3d, largeur_phare, largeur_phare);
    etatExcLed.setSize(largeur_phare, largeur_phare);

    aliasLabel.setText(this.alias);
    aliasLabel.setFont(police1);
    aliasLabel.setBackground(new Color(224, 224, 224));

    aliasTip.setToolTipText(toolTipText_Alias);
    add(aliasLabel);

    // The alias starts at the right edge of the main led and is first sized to its text plus a
    // scaled 5-pixel margin; the end of this method then replaces that width.
    aliasLabel.setBounds(etatExcLed.getBounds().x+etatExcLed.getBounds().width , yAlias,
        getFontMetrics(police1).stringWidth(alias)
            + (int) (5 * monitor.stat_double_reduction_X), largeur);

    xG = xG - (largeur + offset1 + 4 + 4);
    // Integer form of xG minus a quarter of largeur; with largeur 20 it is xG - 20 + 15 = xG - 5.
    endMailZone = xG-largeur+largeur*3/4;
    x4 = xG - (largeur + 3 * offset0);
    // Width of "99999" in the half-height led font; each of the three right-hand leds is placed
    // this far left of its computed x.
    int mailWidth = getFontMetrics(police).stringWidth("99999");
    etatMailLed.set(led1Checked, led1Color, true, true, led1TextUp,
                    led1TextDown, getBounds().height / 2, true);
    mailLedTip.setToolTipText(toolTipText_String1);
    etatMailLed.setBackground(new Color(224, 240, 240));
    // Bounds are set even when the led is not added, and x3 and x1 are derived from x4 regardless,
    // so hidden leds still keep their slots.
    if (ledHubVisible) {
      add(etatMailLed);
    }
    etatMailLed.setBounds(x4-mailWidth,  hauteur3d,largeur_phare + mailWidth + hAlias, largeur_phare);
    etatMailLed.setSize(largeur_phare,  largeur_phare);

    x3 = x4 - (largeur + 5 * offset0);
    // leftmost visible led, used to limit the alias width
    x2 = etatMailLed.getBounds().x;
    // With isMBXinDAG, ledDAGColor and the bicolor flag are passed; otherwise ledMBXColor is
    // passed twice with the flag false.
    if (isMBXinDAG) {
      mbxLed.set(ledMBXChecked, ledDAGColor, ledMBXColor, isMBXinDAG, ledMBXTextUp, ledMBXTextDown);
    } else {
      mbxLed.set(ledMBXChecked, ledMBXColor, ledMBXColor, false, ledMBXTextUp, ledMBXTextDown);
    }
    mbxLedTip.setToolTipText(toolTipText_MBX);
    mbxLed.setBackground(new Color(224, 240, 240));
    if (ledMBXVisible) {
      add(mbxLed);
    }
    mbxLed.setBounds(x3-mailWidth,  hauteur3d,largeur_phare + mailWidth + hAlias, largeur_phare);
    if (ledMBXVisible) {
      x2 = mbxLed.getBounds().x;
    }

    // Each led further left is offset by largeur plus five scaled offsets: with largeur 20 and
    // offset0 5, x1 = x3 - 45 = x4 - 90.
    x1 = x3 - (largeur + 5 * offset0);

    mbxLed.setSize(largeur_phare,  largeur_phare);
    if (isCASinArray) {
      casLed.set(ledCASChecked, ledCASArrayColor, ledCASColor, true, "", "");
    } else {
      casLed.set(ledCASChecked, ledCASColor, ledCASColor, false, "", "");
    }
    casLedTip.setToolTipText(toolTipText_CAS);

    casLed.setBackground(new Color(224, 224, 224));
    if (ledCASVisible) {
      add(casLed);
    }
    casLed.setBounds(x1-mailWidth,  hauteur3d,largeur_phare + mailWidth + hAlias, largeur_phare);
    if (ledCASVisible) {
      x2 = casLed.getBounds().x;
    }

    // x1b is the CAS slot's x whether or not that led is shown, while x2 is the leftmost visible
    // led.
    int x1b = casLed.getBounds().x;

    casLed.setSize(largeur_phare, largeur_phare);

    // An alias reaching past the CAS slot is cut to end at x2, and a shorter one is stretched to
    // end at x1b. For example, with the alias at 30, width 100 and the CAS slot at 120, the width
    // becomes x2 - 30: 135 when CAS is hidden and MBX is at 165.
    if (aliasLabel.getBounds().width + aliasLabel.getBounds().x > x1b) {
      aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y,
                           x2 - aliasLabel.getBounds().x,
                           aliasLabel.getBounds().height);

    }
    else {
      aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y,
                           x1b - aliasLabel.getBounds().x,
                           aliasLabel.getBounds().height);

    }
    setBounds(rec);

  }

  @Override
  public void paint(Graphics g) {
    // The band runs from the mail led's x to endMailZone, inset one pixel at top and bottom, in
    // the same colour as the mail and MBX led backgrounds.
    super.paint(g);
    g.setColor(new Color(224, 240, 240));
    int x0 = etatMailLed.getBounds().x;
    g.fillRect(x0, 1, endMailZone - x0, rec.height-2);
  }

  public void removeToolTip() {
    if (upLedTip != null) {
      upLedTip.kill();
    }
    if (aliasTip != null) {
      aliasTip.kill();
    }
    if (mailLedTip != null) {
      mailLedTip.kill();
    }
    if (casLedTip != null) {
      casLedTip.kill();
    }
    if (mbxLedTip != null) {
      mbxLedTip.kill();
    }
  }

  /**
   * Clears the led settings and removes all children so that the next initComponents adds them
   * afresh; rec is zeroed, and the tooltip strings are kept until set overwrites them.
   */
  public void reset() {
    pos = 0;
    this.alias = null;
    led0Checked = false;
    led0Color = null;

    ledHubVisible = false;
    led1Checked = false;
    led1Color = null;
    led1TextDown = null;
    led1TextUp = null;

    ledCASVisible = false;
    ledCASChecked = false;
    ledCASColor = null;
    ledCASArrayColor = null;

    ledMBXVisible = false;
    ledMBXChecked = false;
    ledMBXColor = null;
    ledMBXTextUp = null;
    ledMBXTextDown = null;

    led0RightColor = null;
    isBicolor = false;
    isMBXinDAG = false;
    isCASinArray = false;

    ledDAGColor = null;

    rec.reshape(0, 0, 0, 0);
    reseted = true;
    removeAll();
  }

  /**
   * Only copies data; the children change on the next initComponents. The main tooltip gets a
   * prefix, so alias "EX01" with text "up" gives "Exchange Information for EX01 - up".
   */
  public void set(ExchangeData data) {
    this.pos = data.pos;
    this.realpos = data.realpos;
    this.alias = data.alias;

    led0Checked = data.led0Checked;
    led0Color = data.led0Color;

    led1Checked = data.led1Checked;
    led1Color = data.led1Color;
    toolTipText_String0 = "Exchange Information for " + alias + " - "
        + data.toolTipText_String0;
    toolTipText_Alias ="Exchange Alias - "+alias;
    toolTipText_String1 = data.toolTipText_String1;
    led1TextUp = data.ledLabel1TextUp;
    led1TextDown = data.ledLabel1TextDown;

    led0RightColor = data.led0RightColor;
    isBicolor = data.isBiColor;

    ledHubVisible = data.ledHubVisible;
    ledCASVisible = data.ledCASVisible;
    ledCASChecked = data.ledCASChecked;
    ledCASColor = data.ledCASColor;
    ledCASArrayColor = data.ledCASArrayColor;
    toolTipText_CAS = data.toolTipText_StringCAS;

    ledMBXVisible = data.ledMBXVisible;
    ledMBXChecked = data.ledMBX3Checked;
    ledMBXColor = data.ledMBXColor;
    toolTipText_MBX = data.toolTipText_StringMBX;
    ledMBXTextUp = data.ledLabelMBXTextUp;
    ledMBXTextDown = data.ledLabelMBXTextDown;

    ledDAGColor = data.ledMBXLeftColor;
    isMBXinDAG = data.isMBXBiColor;
    isCASinArray = data.isCASBiColor;

    reseted = false;
  }

  @Override
  public String toString() {
    return "Exchange";
  }
}
