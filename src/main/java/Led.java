/*
 * A panel that draws a coloured square status light, with a black dot when checked and up to two
 * numeric labels to its right. The square's size comes from setSize and is kept in rec, apart from
 * the component bounds, while the dot size and the label font come from the bounds height. A set
 * call fills in all display state at once, and paint then renders from those fields.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Toolkit;

public class Led extends Panel {

  private static final long serialVersionUID = 1L;

  private boolean checked = false;

  private Color coul;

  private int x, y;

  private int diametre;

  private String ledLabelUp, ledLabelDown;

  private boolean ledLabel = false;

  /**
   * Holds the size of the drawn square; its x and y stay 0 and only setSize changes its width and
   * height.
   */
  Rectangle rec = new Rectangle();

  /**
   * When false, paint draws nothing, but the component itself is not hidden.
   */
  boolean visible = true;

  int hauteurComposant;

  private GsxMonitor monitor;
  /**
   * Screen dots per inch, read once when the class loads, used to turn pixel heights into point
   * sizes.
   */
  static int NBDOTPERINCH = Toolkit.getDefaultToolkit().getScreenResolution();

  private boolean isTextDownRed = true;

  public Led(GsxMonitor monitorArg) {
    super();
    monitor = monitorArg;

    // Fixed 16-point font on screens at least 1260 pixels wide, else 11 scaled by the vertical
    // reduction factor, e.g. a factor of 0.8 gives 8.
    setFont(new Font("tmp", Font.PLAIN, monitor.currentWidth >= 1260 ? 16
        : (int) (11 * monitor.stat_double_reduction_Y)));
  }

  public void set(boolean check, Color c, boolean ledWithLabel,
      boolean ledVisible, String labelUp, String labelDown) {
    checked = check;
    coul = c;
    ledLabel = ledWithLabel;
    visible = ledVisible;
    ledLabelUp = labelUp;
    ledLabelDown = labelDown;
    // This overload resets hauteurComposant to 0 and leaves isTextDownRed as it was.
    hauteurComposant = 0;
  }

  public void set(boolean check, Color c, boolean ledWithLabel,
      boolean ledVisible, String labelUp, String labelDown,
      int hauteurStatus, boolean textDownRed) {
    checked = check;
    coul = c;
    ledLabel = ledWithLabel;
    visible = ledVisible;
    ledLabelUp = labelUp;
    ledLabelDown = labelDown;
    hauteurComposant = hauteurStatus;
    isTextDownRed = textDownRed;
  }

  /**
   * Overrides Component.setSize so that it only records the square's size in rec; the component
   * bounds must be set through setBounds.
   */
  public void setSize(int width, int height) {
    rec.reshape(rec.x, rec.y, width, height);
  }

  public void setLabelUp(String labelUp) {
    ledLabelUp = labelUp;
  }

  public void setLabelDown(String labelDown) {
    ledLabelDown = labelDown;
  }

  public static Font getLedLabelFont(int height) {

    // Pixels to points: height 20 at 96 dpi gives 18 * 72 / 96 = 13, and the font is one point
    // less, 12.
    int h = (height - 2) * 72 / NBDOTPERINCH;

    return new Font("Toute Petite Fonte", Font.PLAIN, h - 1);
  }

  public void paint(Graphics g) {
    if (visible) {
      // The dot is a third of the bounds height and starts a third of the way into the square, so
      // an 18-pixel led gets a 6-pixel dot at (6, 6).
      int dia = (getBounds().height) / 3;

      g.setColor(coul);
      g.fillRect(0, 0, rec.width, rec.height);

      g.setColor(Color.black);
      g.drawRect(0, 0, rec.width - 1, rec.height - 1);

      if (checked) {
        g.fillRect(rec.width / 3, rec.height / 3, dia, dia);
      }
      // On affiche les libelles
      if (ledLabel) {
        g.setFont(new Font("Toute Petite Fonte", Font.PLAIN, getSizePolice()));

        // A label is drawn only when it is non-empty and reads as a non-zero integer, so "0" hides
        // it. The up label's baseline is at mid-height and the down label's at the bottom, both a
        // reduction-scaled gap to the right of the square.
        if (!ledLabelUp.equals("") && new Integer(ledLabelUp).intValue() != 0) {
          g.setColor(Color.black);
          if (ledLabelUp != null) {
            g.drawString(ledLabelUp, rec.width
                + (int) (monitor.stat_double_reduction_X), getBounds().height / 2);
          }

        }
        if (!ledLabelDown.equals("") && new Integer(ledLabelDown).intValue() != 0) {
          // Without isTextDownRed, the down label keeps the black already set for the outline.
          if (isTextDownRed) g.setColor(Color.red);
          if (ledLabelDown != null) {
            g.drawString(ledLabelDown, rec.width
                + (int) (monitor.stat_double_reduction_X), getBounds().height);
          }
        }
      }
    }
  }

  private int getSizePolice() {
    // Conversion de la hauteur en pixels vers une taille en points
    int fontSize = 72 * (getBounds().height - 2) / NBDOTPERINCH;
    return fontSize - 1;
  }

  public boolean IsLedLabel() {
    return this.ledLabel;
  }

}
