import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Little yellow label that pops up inside the enclosing applet or frame, just below owner, while
 * the mouse is over owner. It is a heavyweight Canvas, like LogCanvas, so it paints itself above
 * the other components of a null layout.
 */
public class ToolTip extends Canvas {

  private static final long serialVersionUID = 1L;

  protected Component owner;

  private String tipText;

  private Container mainContainer;

  /**
   * Cleared by GsxMonitor.cleanToolTips when it takes the tip out of the applet.
   */
  boolean shown = false;

  private Font f = new Font("tip font", Font.PLAIN, 11);

  static class MAdapter extends MouseAdapter {

    private ToolTip toolTip;

    MAdapter(ToolTip entityMAdapter) {
      toolTip = entityMAdapter;
    }

    public void mouseEntered(MouseEvent event) {
      toolTip.showTip();
    }

    public void mouseExited(MouseEvent event) {
      toolTip.kill();
    }

    // A tip left at index 0 would hide a LogCanvas opened by the same click.
    public void mousePressed(MouseEvent event) {
      toolTip.kill();
    }
  }

  /**
   * Owner usually has no parent yet: the container is looked up when the tip is shown.
   */
  public ToolTip(String text, Component ownerArg) {
    super();
    tipText = text;
    owner = ownerArg;
    owner.addMouseListener(new MAdapter(this));
    setBackground(new Color(255, 255, 225));
  }

  /**
   * A tip on screen is shown again at once with the new text.
   */
  public void setToolTipText(String text) {
    tipText = text;
    if (shown) {
      kill();
      showTip();
    }
  }

  /**
   * Hides the tip; it shows again on the next mouse entry.
   */
  public void kill() {
    if (shown && mainContainer != null) {
      mainContainer.remove(this);
    }
    shown = false;
  }

  public void paint(Graphics g) {
    g.setFont(f);
    FontMetrics fm = g.getFontMetrics();
    g.setColor(Color.black);
    g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
    g.drawString(tipText, 4, fm.getAscent() + 2);
  }

  /**
   * Adds the tip at index 0 of the container, under owner, kept inside the container's width.
   */
  private void showTip() {
    kill();
    if (tipText == null || tipText.trim().equals("") || !findMainContainer()) {
      return;
    }

    // Owner's position in the container, summed up its parents.
    Point p = new Point(0, 0);
    for (Component c = owner; c != mainContainer; c = c.getParent()) {
      p.translate(c.getLocation().x, c.getLocation().y);
    }
    FontMetrics fm = getFontMetrics(f);
    int width = fm.stringWidth(tipText) + 8;
    int height = fm.getHeight() + 4;
    int x = Math.max(0, Math.min(p.x, mainContainer.getSize().width - width));
    int y = p.y + owner.getSize().height + 2;
    // No room below owner: the tip goes above it.
    if (y + height > mainContainer.getSize().height) {
      y = Math.max(0, p.y - height - 2);
    }
    setBounds(x, y, width, height);

    mainContainer.add(this, 0);
    repaint();
    shown = true;
  }

  /**
   * Walks up from owner's parent to the first Applet or Frame; false when owner is in neither.
   */
  private boolean findMainContainer() {
    Container container = owner.getParent();
    while (container != null && !(container instanceof Applet || container instanceof Frame)) {
      container = container.getParent();
    }
    mainContainer = container;
    return container != null;
  }

}
