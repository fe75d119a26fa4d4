/*
 * Checks the layout, data and refresh thread that starting the hosted applet produces, and that a
 * stop followed by a start replaces the thread. The host runs the applet's lifecycle, and the
 * tests read its private state by name.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import org.junit.Test;

/** The start job: the host runs init() and start(), and the first load fills the main view. */
public class StartTest extends HostedTest {

  @Test
  public void startShowsToolbarMainViewAndStatusBarFilledFromStubs() throws Exception {
    host = new AppletHost(AppletHost.codeBase()).start();

    // Children are read by index: the toolbar is at 0 and the status bar at 2, while index 1 is
    // left unchecked.
    Component[] parts = host.applet.getComponents();
    assertTrue(parts[0] instanceof ToolBar);
    assertTrue(parts[2] instanceof StatusBar);
    // Rows 1, 4 and 24 hold stub entries, and servers and the SharePoint entry share one row
    // numbering.
    assertEquals("Paris01", ((Server) host.row(1)).alias);
    assertEquals("Madrid04", ((Server) host.row(4)).alias);
    assertEquals("Portal", ((SharePoint) host.row(24)).alias);
    assertTrue(((Thread) host.get("thread")).isAlive());
  }

  @Test
  public void aStopAndAStartAgainRestartTheRefreshThreadAndEachClickCountsOnce() throws Exception {
    host = new AppletHost(AppletHost.codeBase(), "timer", "15").start();
    Thread first = (Thread) host.get("thread");
    host.applet.stop();
    // The join is bounded at 30 seconds, so a thread that ignores stop fails the next assertion
    // instead of hanging the test.
    first.join(30000);
    assertFalse(first.isAlive());

    host.applet.start();
    // Waiting for idle lets the second start finish before the new thread is read.
    host.waitIdle();
    assertTrue(((Thread) host.get("thread")).isAlive());
    AppletHost.click((Component) host.get("nextButton"));
    // A single click from the start gives 50, one page step, which shows the click was handled
    // once even though start() ran twice.
    assertEquals(50, host.applet.firstVisibleServer);
  }
}
