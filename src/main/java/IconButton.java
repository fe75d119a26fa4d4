/*
 * A null-layout AWT panel that draws one image scaled to a stored width and height, with an
 * optional 3D border behind it. The set methods choose the image and its size from the owner and
 * monitor, then place the bounds at the origin. setImageIcon, setImgSize and the flag setters
 * change the button afterwards, and of these only setImageIcon also resizes the bounds to the
 * stored size.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

public class IconButton extends Panel {

  private static final long serialVersionUID = 1L;

  private Image img;// Image

  private int width;// Icone largeur

  private int height;// Icone hauteur

  /**
   * When true, paint first draws a white 3D rectangle, raised when buttonReleased is true and
   * sunken when it is false.
   */
  private boolean displayRect3D = false;// rectangle qui entoure l'icone

  private boolean buttonReleased = true;

  /**
   * Only stored and returned by getEnabledState; paint does not read it.
   */
  private boolean bEnabled = true;

  /**
   * Forces a 16 by 16 square whatever the image's own size.
   */
  public IconButton(Image img) {
    setLayout(null);
    this.img = img;
    height = 16;
    width = height;
    setBounds(0, 0, width, height);
  }

  public IconButton() {
    setLayout(null);
  }

  public IconButton(Image img, Component owner, GsxMonitor monitor) {
    setLayout(null);
    set(img, owner, monitor);
  }

  public void set(Image image, Component owner, GsxMonitor monitor) {
    img = image;
    // Cas Toolbar
    if (owner instanceof ToolBar) {
      // Image plus haute que la barre : on n'en garde que la moitie
      if (img.getHeight(null) > monitor.hauteurToolBar) {
        // Example: a 32-pixel-high image with hauteurToolBar 24 gives height 16, so the button is
        // 16 by 16.
        height = img.getHeight(null) / 2;
      } else {
        height = img.getHeight(null);
      }
      // Cas icone Memo
    } else if (owner instanceof StatusBar && image == GsxMonitor.memoImg) {
      // The memo image in a status bar takes the bar height minus 2, not its own height.
      height = monitor.hauteurStatusBar - 2;
    } else {
      height = img.getHeight(null);
    }
    // Width always copies the computed height, so the button is square even for a wide image.
    width = height;
    setBounds(0, 0, width, height);
  }

  /**
   * Crée un bouton de la taille de l'image
   */
  public void set(Image image) {
    img = image;
    height = img.getHeight(null);
    width = img.getWidth(null);
    setBounds(0, 0, width, height);
  }

  public void paint(Graphics g) {
    if (displayRect3D) {
      g.setColor(Color.white);
      g.draw3DRect(0, 0, width - 1, height - 1, buttonReleased);
    }
    // Affiche l'image a la bonne taille
    g.drawImage(img, 0, 0, width, height, null);
  }

  /**
   * Keeps the current width, height and position, so a new image of another size is scaled into
   * the old box.
   */
  public void setImageIcon(Image ima) {
    img = ima;
    init();
    repaint();
  }

  private void init() {
    setBounds(getBounds().x, getBounds().y, width, height);
  }

  /**
   * Changes only the drawn size; the bounds stay as they were, so anything larger than them is
   * clipped.
   */
  public void setImgSize(int width, int height) {
    this.width = width;
    this.height = height;
    repaint();
  }

  public void setDisplayRect3D(boolean displayRect3D) {
    this.displayRect3D = displayRect3D;
  }

  public void setButtonReleased(boolean buttonReleased) {
    this.buttonReleased = buttonReleased;
  }

  public void setEnabledState(boolean b) {
    this.bEnabled = b;
  }

  public boolean getEnabledState() {
    return this.bEnabled;
  }
}
