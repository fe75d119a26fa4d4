/*
 * A white canvas that shows lines of text across the bottom of the enclosing Applet or Frame, just
 * above the status bar, toggled by clicks on the owner component. Showing it finds that container,
 * switches it to a null layout, wraps each text line to the canvas width and inserts the canvas at
 * index 0. Removing it takes the canvas out and restores the saved layout. setData swaps in new
 * text, and update re-shows the canvas only while it is open.
 */
import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class LogCanvas extends Canvas {

  private static final long serialVersionUID = 1L;

  protected Component owner;

  private Container mainContainer;

  private LayoutManager mainLayout;

  /**
   * Listens on the owner rather than the canvas; each click toggles the log, and the container is
   * looked up again before every show.
   */
  static class MAdapter extends MouseAdapter {

    private LogCanvas logCanvas;

    MAdapter(LogCanvas entityMAdapter) {
      logCanvas = entityMAdapter;
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }

    public void mousePressed(MouseEvent event) {
    }

    public void mouseClicked(MouseEvent event) {
      if (logCanvas.shown) {
        logCanvas.removeCanvas();
      } else {
        logCanvas.findMainContainer();
        logCanvas.showCanvas();
      }
    }

  }

  private boolean shown = false;

  private Vector dataVector;

  private int heightLine;

  /**
   * Left edge used for the canvas bounds; the canvas width is currentWidth minus this value.
   */
  int startingPointX;

  int startingPointY;

  Font f;

  /**
   * The wrapped lines that paint actually draws, rebuilt from dataVector by updateSize on each
   * show.
   */
  private Vector stringToDraw;

  private GsxMonitor monitor;

  public LogCanvas(Component ownerArg, Vector vLignesTxt, GsxMonitor m) {
    super();
    dataVector = vLignesTxt;
    owner = ownerArg;
    monitor = m;

    heightLine = (int) (14 * monitor.stat_double_reduction_Y);
    f = new Font("log font", Font.PLAIN, (int) (10 * monitor.stat_double_reduction_Y));

    owner.addMouseListener(new MAdapter(this));
    setBackground(Color.white);

    stringToDraw = new Vector();
  }

  public void setData(Vector vLignesTxt) {
    dataVector = vLignesTxt;
    // Clears the wrapped lines; the new text appears at the next showCanvas.
    stringToDraw.removeAllElements();
  }

  public void paint(Graphics g) {

    g.setFont(f);
    FontMetrics fm = g.getFontMetrics();

    g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);

    // The first baseline sits a little above the bottom of the first line slot, e.g. 12 - 3 = 9
    // with a reduction factor of 1, and each later line moves down by heightLine.
    int y = heightLine - (int) (3 * monitor.stat_double_reduction_Y);
    for (int i = 0; i < stringToDraw.size(); i++) {
      g.drawString((String) stringToDraw.elementAt(i), 5, y);
      y += heightLine;
    }
  }

  private void updateSize() {
    FontMetrics fm = this.getFontMetrics(f);
    for (int ro = 0; ro < dataVector.size(); ro++) {
      // On prépare les chaines à afficher, les chaines trop longues
      // doivent être coupées et mise sur plusieurs lignes
      boolean bStrSizeTrop = true;
      boolean bFor = true;
      int nbCar = 1;
      String chaine = (String) dataVector.elementAt(ro);
      String debutChaine = null;

      while (bStrSizeTrop) {

        bFor = true;

        // Breaking rule: while the remaining text is wider than the canvas less 6 pixels, the
        // shortest prefix whose width reaches that limit becomes a line and the rest goes round
        // again; the final part that fits is added last.
        if (fm.stringWidth(chaine) > getSize().width - 6) {
          nbCar = 1;
          while (bFor) {
            debutChaine = chaine.substring(0, nbCar);
            if (fm.stringWidth(debutChaine) < getSize().width - 6) {
              nbCar++;
            } else {
              bFor = false;
            }
          }

          stringToDraw.addElement(debutChaine);

          chaine = chaine.substring(nbCar, chaine.length());
        } else {
          bStrSizeTrop = false;
          stringToDraw.addElement(chaine);
        }
      }

    }

    // The height grows to fit the wrapped count while the bottom edge stays on the status bar:
    // with currentHeight 768, a 20-pixel status bar, heightLine 12 and 3 lines, y = 768 - 20 - 36
    // = 712.
    setSize(monitor.currentWidth - startingPointX, heightLine * stringToDraw.size());
    setLocation(startingPointX, monitor.currentHeight - monitor.hauteurStatusBar - heightLine
        * stringToDraw.size());
  }

  public void update() {
    if (shown) {
      removeCanvas();
      findMainContainer();
      showCanvas();
    }
  }

  private void showCanvas() {

    stringToDraw.removeAllElements();

    // A null layout keeps the container's layout manager from moving the canvas off the bounds set
    // here; removeCanvas restores mainLayout.
    mainContainer.setLayout(null);

    f = new Font("log font", Font.PLAIN, monitor.currentWidth >= 1260 ? 15
        : (int) (10 * monitor.stat_double_reduction_Y));

    // Two pixels of leading, so a 15-point font on wide screens gives 17-pixel lines.
    heightLine = f.getSize() + 2;

    // Sized first with the unwrapped line count so that updateSize can read the final width while
    // wrapping.
    setSize(monitor.currentWidth - startingPointX, heightLine * dataVector.size());
    setLocation(startingPointX, monitor.currentHeight - monitor.hauteurStatusBar - heightLine
        * dataVector.size());
    updateSize();

    // Drops any log canvases already at the front, then adds this one at index 0, which AWT paints
    // above its siblings.
    while (mainContainer.getComponent(0) instanceof LogCanvas) {
      mainContainer.remove(0);
    }
    setVisible(false);
    mainContainer.add(this, 0);
    setVisible(true);

    mainContainer.doLayout();
    repaint();

    shown = true;
  }

  public void removeCanvas() {

    if (shown) {
      while (mainContainer.getComponent(0) instanceof LogCanvas) {
        mainContainer.remove(0);
      }
      mainContainer.setLayout(mainLayout);
      mainContainer.doLayout();

    }
    // Cleared even when the canvas was not shown, so the next click always shows it.
    shown = false;
  }

  private void findMainContainer() {
    // Walks up from the owner's parent to the first Applet or Frame, and saves that container's
    // current layout before showCanvas replaces it.
    Container container = owner.getParent();
    do {
      if (container instanceof Applet || container instanceof Frame) {
        break;
      }
      container = container.getParent();
    } while (true);

    mainContainer = container;
    mainLayout = mainContainer.getLayout();
  }

}
