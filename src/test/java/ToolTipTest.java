/*
 * Checks that hovering a component shows its tooltip as the applet's top child, that leaving or
 * pressing hides it, and that a row's tip follows refreshed data. The tip's text and state are
 * read from private fields by name, and shownTip returns null whenever something other than a
 * ToolTip is on top.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.File;
import org.junit.Test;

/** The tooltips job: hovering an owner shows its tip on top of the applet. */
public class ToolTipTest extends HostedTest {

  private String shownTip() throws Exception {
    Component top = host.applet.getComponent(0);
    return top instanceof ToolTip ? (String) AppletHost.get(top, "tipText") : null;
  }

  @Test
  public void hoverShowsTheTipAndLeavingOrPressingHidesIt() throws Exception {
    host = new AppletHost(AppletHost.codeBase()).start();
    Component refresh = (Component) host.get("refreshButton");

    // Entering the refresh button puts its tip on top.
    AppletHost.mouse(refresh, MouseEvent.MOUSE_ENTERED);
    assertEquals("Update the information now", shownTip());
    ToolTip tip = (ToolTip) host.applet.getComponent(0);
    assertTrue(tip.shown);
    // The tip is placed below its owner, with its top at or beneath the button's bottom edge.
    assertTrue(tip.getBounds().y >= refresh.getBounds().y + refresh.getBounds().height);

    AppletHost.mouse(refresh, MouseEvent.MOUSE_EXITED);
    assertEquals(null, shownTip());
    // Leaving the button removes the tip from the top and clears the same instance's shown flag.
    assertFalse(tip.shown);

    AppletHost.mouse(refresh, MouseEvent.MOUSE_ENTERED);
    // Pressing while still hovering also hides the tip.
    AppletHost.mouse(refresh, MouseEvent.MOUSE_PRESSED);
    assertEquals(null, shownTip());
  }

  @Test
  public void aRowTipShowsItsNewTextAfterARefresh() throws Exception {
    File base = AppletHost.codeBase();
    host = new AppletHost(base).start();
    Component upLed = (Component) AppletHost.get(host.row(1), "upLed");
    AppletHost.mouse(upLed, MouseEvent.MOUSE_ENTERED);
    // The tip text is built from the prefix, the row alias, " - " and the row's tip text.
    assertEquals("Scanning information for Paris01 - Server up, all tasks running", shownTip());
    AppletHost.mouse(upLed, MouseEvent.MOUSE_EXITED);

    // Key svr.0.tt.0 belongs to row 1, so stub index 0 maps to the first row.
    AppletHost.edit(base, "Monitmv.txt", "svr.0.tt.0", "Server restarted");
    AppletHost.click((Component) host.get("refreshButton"));

    // The upLed fetched before the refresh shows the new text, so the same row component is
    // updated in place.
    AppletHost.mouse(upLed, MouseEvent.MOUSE_ENTERED);
    assertEquals("Scanning information for Paris01 - Server restarted", shownTip());
  }

  @Test
  public void aBlankTipShowsNothing() throws Exception {
    host = new AppletHost(AppletHost.codeBase()).start();
    // Madrid04 has no ledLabel tips: its mail LED's tip text is empty.
    AppletHost.mouse((Component) AppletHost.get(host.row(4), "mailLed"), MouseEvent.MOUSE_ENTERED);
    // An empty tip text leaves no ToolTip on top.
    assertEquals(null, shownTip());
  }
}
