/*
 * A fixed-size help window explaining LED colours, with a logo on the left, a titled frame holding
 * a topic Choice and a panel of sample leds with descriptions, and a picture for the chosen topic
 * below. Topics and led entries come from a properties file fetched from the monitor's code base.
 * init must run before the window is painted, since it stores the images, builds the combo and the
 * first topic's panel and sizes the frame. Picking a topic reaches handleEvent, which rebuilds the
 * panel, switches the picture and repaints.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public class LogoWindow extends Frame {

  private static final long serialVersionUID = 1L;

  /**
   * currentImg is one of the topic pictures, or null for a topic with no picture; paint and init
   * both read it.
   */
  private Image logo, ledImg, ledLimImg, ledURLImg, ledBESImg, currentImg, ledPortImg;

  private final int LEFT_MARGIN = 10;

  private final int TOP_MARGIN = 50;

  private final int FRAME_WIDTH = 370;

  private final String TITLE = "LED Color Help   ";

  private Label titleLbl = new Label(TITLE);

  private final int COMBO_WIDTH = 175;

  private final int COMBO_HEIGHT = 10;

  private final int LED_SIZE = 18;

  private Choice helpCombo;

  private Panel ledPanel = new Panel();

  private GsxMonitor monitor;

  /**
   * Constructeur.
   */
  public LogoWindow() {
    super();
    setLocation(new Point(300, 300));
    // Closing only hides the frame, so it can be shown again with its state intact.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        setVisible(false);
      }
    });
    // Non redimensionnable
    setResizable(false);

    helpCombo = new Choice();
    // Null layouts throughout, so every child is placed with setBounds.
    setLayout(null);
    ledPanel.setLayout(null);
    ledPanel.setBackground(Color.lightGray);
    add(ledPanel);
    setBackground(Color.lightGray);

    // icone transparente de 1x1 pixel
    int[] pix = { 0xff };
    setIconImage(createImage(new MemoryImageSource(1, 1, ColorModel.getRGBdefault(), pix, 0, 1)));
  }

  /**
   * Initialise la fenètre.
   */
  public void init(Image imageLogo, Image imageLed, Image imageLedLim, Image imageLedURL,
      Image imageLedBes, GsxMonitor monitor, Image imageLedPort) {
    this.logo = imageLogo;
    this.ledImg = imageLed;
    this.ledLimImg = imageLedLim;
    this.ledURLImg = imageLedURL;
    this.ledBESImg = imageLedBes;
    this.monitor = monitor;
    this.ledPortImg = imageLedPort;
    currentImg = ledImg;

    // The led panel sits right of the logo, inside the titled frame and below the combo; e.g. a
    // 100 by 200 logo gives bounds (130, 100, 358, 148).
    ledPanel.setBounds(LEFT_MARGIN + logo.getWidth(null) + 20, TOP_MARGIN + 50, FRAME_WIDTH - 12,
        logo.getHeight(null) - LEFT_MARGIN - COMBO_HEIGHT - 30 - 2);
    // Builds the combo, then the panel for the first topic, which also sets currentImg before the
    // frame height below reads it.
    initHelpFrame();
    // Width is the logo plus 40 plus the frame width; height is the logo, the topic picture (0
    // when none) and the margins, e.g. a 100 by 200 logo with a 60-pixel picture gives 510 by 390.
    this.setSize(logo.getWidth(null) + 40 + FRAME_WIDTH, logo.getHeight(null)
        + (currentImg == null ? 0 : currentImg.getHeight(null)) + TOP_MARGIN + 50 + LEFT_MARGIN + 20);
  }

  /**
   * Paint the frame.
   */
  public void paint(Graphics g) {
    // The topic picture is centred on the window width, shifted right by LEFT_MARGIN, and placed
    // 20 pixels below the logo.
    Dimension size = getSize();
    // Image logo
    g.drawImage(logo, LEFT_MARGIN, TOP_MARGIN, logo.getWidth(null), logo.getHeight(null), null);
    // Ajout de l'image tenant compte de sa taille après lecture du file
    // properties; a topic without a picture (Exchange) has none
    if (currentImg != null)
      g.drawImage(currentImg, (size.width - currentImg.getWidth(null)) / 2 + LEFT_MARGIN, TOP_MARGIN
        + 20 + logo.getHeight(null), currentImg.getWidth(null), currentImg.getHeight(null), null);
    // Contour
    g.setColor(Color.lightGray);
    // Fills the frame area beside the logo before Graph.afficheCadreTitre draws its border over
    // it.
    g.fillRect(LEFT_MARGIN + logo.getWidth(null) + 10, TOP_MARGIN, FRAME_WIDTH,
        logo.getHeight(null));
    Graph.afficheCadreTitre(g, LEFT_MARGIN + logo.getWidth(null) + 10, TOP_MARGIN, FRAME_WIDTH,
        logo.getHeight(null));
    // Titre
    FontMetrics fm = getFontMetrics(titleLbl.getFont());
    int stringLength = fm.stringWidth(TITLE);
    int height = g.getFontMetrics().getHeight();
    // The title label straddles the frame's top edge, half its height above TOP_MARGIN, and is
    // repositioned on every paint.
    titleLbl.setBounds(LEFT_MARGIN + logo.getWidth(null) + 20, TOP_MARGIN - height / 2,
        stringLength, height);
  }

  /**
   * Initialises Help frame.
   */
  private void initHelpFrame() {
    titleLbl.setForeground(Color.blue.darker());
    add(titleLbl);

    initHelpCombo();
    initLedPanel();
  }

  /**
   * Sets combo list with specific values.
   */
  private void initHelpCombo() {
    Properties topicsProperties = null;
    InputStream is = null;
    try {
      topicsProperties = new Properties();
      is = new URL(monitor.getCodeBase(), monitor.fileExchangeMainViewName).openStream();
      topicsProperties.load(is);
      is.close();
      // Topic names come from hlp.nbFolder and hlp.<i>.Name and are inserted in index order, so a
      // combo index matches the hlp.<i> keys that initLedPanel reads.
      int nbFolders = Utils.getPropertyToInt("hlp.nbFolder", topicsProperties);
      String folderItem;
      for (int i = 0; i < nbFolders; i++) {
        folderItem = topicsProperties.getProperty("hlp." + i + ".Name");
        helpCombo.insert(folderItem, i);
      }
    } catch (Exception e) {
      // On any failure the stream is closed and the combo keeps the topics added so far; it is
      // still placed and added below.
      try { if (is != null) is.close(); } catch (java.io.IOException e2) {}
    }
    helpCombo.setBounds(LEFT_MARGIN + logo.getWidth(null) + 20, TOP_MARGIN + 20, COMBO_WIDTH,
        COMBO_HEIGHT);
    add(helpCombo);
  }

  /**
   * Sets LED panel with specific values.
   */
  private void initLedPanel() {
    // The properties are fetched and parsed again on every call, that is on every topic change.
    Properties helpProperties = new Properties();
    // Old leds and labels are cleared before the new topic's rows are added.
    ledPanel.removeAll();

    int itemIndex = helpCombo.getSelectedIndex();
    InputStream is = null;

    try {
      is = new URL(monitor.getCodeBase(), monitor.fileExchangeMainViewName).openStream();
      helpProperties.load(is);
      is.close();

      String keyValue = "hlp." + itemIndex;
      // Each entry hlp.<index>.Led.<i> holds colour;description; an entry without exactly two
      // tokens adds nothing, but its row slot stays empty, leaving a gap.
      int ledCount = Utils.getPropertyToInt(keyValue + ".NbLed", helpProperties);
      StringSplitter st = new StringSplitter();
      for (int i = 0; i < ledCount; i++) {
        // Format : couleur;description
        st.splitString(helpProperties.getProperty(keyValue + ".Led." + i), ";");
        if (st.countTokens() == 2) {
          // Validates value and creates frame
          Color color = Utils.strToColor(st.nextToken());
          String desc = st.nextToken();

          // Two topics use TaskLed rows and the rest use a plain Led without labels; each branch
          // also sets the topic picture, with null for one topic and ledImg for any name not
          // listed.
          if (helpCombo.getSelectedItem().equals("Task")) {
            TaskLed ledPan = new TaskLed(monitor);
            ledPan.set(true, Color.lightGray, color, true);
            // Rows are LED_SIZE high with 10-pixel gaps: row i starts at 18i + 10(i + 1), so rows
            // 0, 1 and 2 start at 10, 38 and 66.
            ledPan.setBounds(0, (i * (LED_SIZE) + (i + 1) * 10), LED_SIZE, LED_SIZE);
            ledPan.setSize(LED_SIZE, LED_SIZE);
            ledPan.setVisible(false);
            ledPanel.add(ledPan);
            ledPan.setVisible(true);
            ledPan.repaint();
            currentImg = ledImg;
          } else if (helpCombo.getSelectedItem().equals("LIM&WC Services")) {
            TaskLed ledPan = new TaskLed(monitor);
            ledPan.set(true, Color.lightGray, color, true);
            ledPan.setBounds(0, (i * (LED_SIZE) + (i + 1) * 10), LED_SIZE, LED_SIZE);
            ledPan.setSize(LED_SIZE, LED_SIZE);
            ledPan.setVisible(false);
            ledPanel.add(ledPan);
            ledPan.setVisible(true);
            ledPan.repaint();
            currentImg = ledLimImg;
          } else if (helpCombo.getSelectedItem().equals("LIM&WC Server")) {
            Led ledPan = new Led(monitor);
            // Checked with no labels, so the led shows the entry's colour with a black dot.
            ledPan.set(true, color, false, true, "", "");
            ledPan.setBounds(0, (i * (LED_SIZE) + (i + 1) * 10), LED_SIZE, LED_SIZE);
            // For Led, setSize only sets the drawn square, so the setBounds above is what sizes
            // the component.
            ledPan.setSize(LED_SIZE, LED_SIZE);
            ledPan.setVisible(false);
            ledPanel.add(ledPan);
            ledPan.setVisible(true);
            ledPan.repaint();
            currentImg = ledLimImg;
          } else if (helpCombo.getSelectedItem().equals("URL")) {
            Led ledPan = new Led(monitor);
            ledPan.set(true, color, false, true, "", "");
            ledPan.setBounds(0, (i * (LED_SIZE) + (i + 1) * 10), LED_SIZE, LED_SIZE);
            ledPan.setSize(LED_SIZE, LED_SIZE);
            ledPan.setVisible(false);
            ledPanel.add(ledPan);
            ledPan.setVisible(true);
            ledPan.repaint();
            currentImg = ledURLImg;
          } else if (helpCombo.getSelectedItem().equals("BlackBerry Enterprise Server")) {
            Led ledPan = new Led(monitor);
            ledPan.set(true, color, false, true, "", "");
            ledPan.setBounds(0, (i * (LED_SIZE) + (i + 1) * 10), LED_SIZE, LED_SIZE);
            ledPan.setSize(LED_SIZE, LED_SIZE);
            ledPan.setVisible(false);
            ledPanel.add(ledPan);
            ledPan.setVisible(true);
            ledPan.repaint();
            currentImg = ledBESImg;
          } else if (helpCombo.getSelectedItem().equals("BES SRP Connection")) {
            Led ledPan = new Led(monitor);
            ledPan.set(true, color, false, true, "", "");
            ledPan.setBounds(0, (i * (LED_SIZE) + (i + 1) * 10), LED_SIZE, LED_SIZE);
            ledPan.setSize(LED_SIZE, LED_SIZE);
            ledPan.setVisible(false);
            ledPanel.add(ledPan);
            ledPan.setVisible(true);
            ledPan.repaint();
            currentImg = ledBESImg;
          } else if (helpCombo.getSelectedItem().equals("BES Users")) {
            Led ledPan = new Led(monitor);
            ledPan.set(true, color, false, true, "", "");
            ledPan.setBounds(0, (i * (LED_SIZE) + (i + 1) * 10), LED_SIZE, LED_SIZE);
            ledPan.setSize(LED_SIZE, LED_SIZE);
            ledPan.setVisible(false);
            ledPanel.add(ledPan);
            ledPan.setVisible(true);
            ledPan.repaint();
            currentImg = ledBESImg;
          } else if (helpCombo.getSelectedItem().equals("Ports")) {
            Led ledPan = new Led(monitor);
            ledPan.set(true, color, false, true, "", "");
            ledPan.setBounds(0, (i * (LED_SIZE) + (i + 1) * 10), LED_SIZE, LED_SIZE);
            ledPan.setSize(LED_SIZE, LED_SIZE);
            ledPan.setVisible(false);
            ledPanel.add(ledPan);
            ledPan.setVisible(true);
            ledPan.repaint();
            currentImg = ledPortImg;
          } else if (helpCombo.getSelectedItem().equals("Exchange")) {
            Led ledPan = new Led(monitor);
            ledPan.set(true, color, false, true, "", "");
            ledPan.setBounds(0, (i * (LED_SIZE) + (i + 1) * 10), LED_SIZE, LED_SIZE);
            ledPan.setSize(LED_SIZE, LED_SIZE);
            ledPan.setVisible(false);
            ledPanel.add(ledPan);
            ledPan.setVisible(true);
            ledPan.repaint();
            currentImg = null;
          } else {
            Led ledPan = new Led(monitor);
            ledPan.set(true, color, false, true, "", "");
            ledPan.setBounds(0, (i * (LED_SIZE) + (i + 1) * 10), LED_SIZE, LED_SIZE);
            ledPan.setSize(LED_SIZE, LED_SIZE);
            ledPan.setVisible(false);
            ledPanel.add(ledPan);
            ledPan.setVisible(true);
            ledPan.repaint();
            currentImg = ledImg;
          }

          // ajout de label
          Label ledLabel = new Label(desc);
          ledPanel.add(ledLabel);
          // The description sits right of the led, 2 pixels lower than the row, and fills the rest
          // of the panel width in a 15-pixel-high label.
          ledLabel.setBounds(LED_SIZE + 10, (i * (LED_SIZE) + (i + 1) * 10) + 2, ledPanel.getSize().width
            - LED_SIZE - 10, 15);
        }
      }
    } catch (Exception e) {
      // A failed load or parse stops adding rows, and the rows already added stay.
      try { if (is != null) is.close(); } catch (java.io.IOException e2) {}
    }

  }

  /**
   * Uses the old AWT event model: a selection in the combo rebuilds the panel and repaints for the
   * new picture, and returning false leaves every event marked unhandled.
   */
  public boolean handleEvent(Event event) {
    if (event.id == Event.ACTION_EVENT && event.target == helpCombo) {
      initLedPanel();
      repaint();
    }
    return false;
  }

}
