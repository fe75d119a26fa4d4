/*
 * Checks reloading: a refresh click and the refresh thread both pick up edited files. The live
 * mode button flips the timer's sign, while the interval choice sets its size. Missing data files
 * leave their messages in the error flag and on the status line.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Choice;
import java.awt.Component;
import java.io.File;
import org.junit.Test;

/** The refresh and errors jobs. */
public class RefreshTest extends HostedTest {

  @Test
  public void refreshButtonReloadsChangedData() throws Exception {
    File base = AppletHost.codeBase();
    host = new AppletHost(base).start();
    AppletHost.edit(base, "Monitmv.txt", "svr.0.alias", "Paris11");
    AppletHost.click((Component) host.get("refreshButton"));
    // This is asserted right after the click, so the reload is expected to finish while the click
    // is handled on the event thread.
    assertEquals("Paris11", ((Server) host.row(1)).alias);
  }

  @Test
  public void liveModeButtonFlipsTheTimerAndTheIntervalChoiceSetsIt() throws Exception {
    host = new AppletHost(AppletHost.codeBase()).start();
    Component live = (Component) host.get("tbButtonActive");
    Choice interval = (Choice) host.get("refreshIntChoice");
    assertEquals(120, host.applet.timer);

    AppletHost.click(live);
    // A negative timer means live mode is off. Picking 300 while off keeps the sign, giving -300,
    // and the next click gives 300.
    assertEquals(-120, host.applet.timer);
    assertEquals("Refresh is disabled", AppletHost.get(host.get("buttonActiveTip"), "tipText"));
    AppletHost.choose(interval, "300");
    assertEquals(-300, host.applet.timer);
    AppletHost.click(live);
    assertEquals(300, host.applet.timer);
    AppletHost.choose(interval, "30");
    assertEquals(30, host.applet.timer);
  }

  @Test
  public void theRefreshThreadReloadsEveryTimerSeconds() throws Exception {
    File base = AppletHost.codeBase();
    host = new AppletHost(base, "timer", "15").start();
    AppletHost.edit(base, "Monitmv.txt", "svr.0.alias", "Paris11");
    // With a 15 s timer, waitFor's 30 s limit leaves room for about two periods before the test
    // times out.
    AppletHost.waitFor(() -> "Paris11".equals(((Server) host.row(1)).alias));
  }

  @Test
  public void aMissingFileShowsTheMessageAfterRetriesAndTheNextGoodLoadClearsIt() throws Exception {
    File base = AppletHost.codeBase();
    File statusBar = new File(base, "Monitstb.txt");
    File saved = new File(base, "saved.txt");
    // With the status bar file renamed away, start() returns only once the retries have failed.
    statusBar.renameTo(saved);
    host = new AppletHost(base).start();
    assertTrue(MainView.error);
    assertTrue(MainView.errorText.startsWith("The configuration file cannot be retrieved"));
    assertTrue(((String) host.statuses.lastElement()).endsWith("Several retries failed."));
    assertTrue(((Thread) host.get("thread")).isAlive());

    saved.renameTo(statusBar);
    AppletHost.click((Component) host.get("refreshButton"));
    assertFalse(MainView.error);
    assertEquals("Paris01", ((Server) host.row(1)).alias);
  }

  @Test
  public void aMissingReplicationFileIsReportedOnTheStatusLine() throws Exception {
    File base = AppletHost.codeBase();
    new File(base, "Monitrep.txt").delete();
    // With screen 1 the applet starts on the Replication screen, so the deleted file is asked for.
    host = new AppletHost(base, "screen", "1").start();
    assertTrue(((String) host.statuses.lastElement())
        .contains("Can't get GSX Web Enabler Data files from Web Server. java.io.FileNotFoundException"));
  }
}
