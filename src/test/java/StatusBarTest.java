/*
 * Checks what the status bar, toolbar LED groups, alert window and sound button show after the
 * stub data loads and after later refreshes. Some tests rewrite the stub text files with edit,
 * either before the host starts or between refresh clicks, and read the result from private fields
 * by name. Popups and tips count as shown only when they become the applet's component 0. Sounds
 * are checked through the host's played list and beeps through captured standard output.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Vector;
import org.junit.Test;

/** The status bar, toolbar LEDs, alerts and sound toggle jobs. */
public class StatusBarTest extends HostedTest {

  private StatusBar bar() throws Exception {
    return (StatusBar) host.get("statusBar");
  }

  /** The applet's top child, read on the event thread, since each status bar paint re-adds it. */
  private Component top() throws Exception {
    // The one-element array carries the result out of the lambda, and invokeAndWait blocks until
    // the event thread has filled it.
    Component[] top = new Component[1];
    java.awt.EventQueue.invokeAndWait(() -> top[0] = host.applet.getComponent(0));
    return top[0];
  }

  @Test
  public void statusBarShowsTheDataAndItsHistoriesPopUp() throws Exception {
    host = new AppletHost(AppletHost.codeBase()).start();
    StatusBar bar = bar();
    // Each field holds the matching text from the stub status data.
    assertEquals("3 servers need attention", bar.msg);
    assertEquals("Scanning London02", bar.event);
    assertEquals("12/16/2026", bar.date);
    assertEquals("10:15", bar.hour);
    assertTrue(bar.logActif);
    assertSame(bar, ((Component) AppletHost.get(bar, "logButton")).getParent());
    assertFalse((Boolean) AppletHost.get(bar, "bEvaluation"));
    assertTrue((Boolean) AppletHost.get(bar, "bCompatible"));

    Component memo = (Component) AppletHost.get(bar, "memoButton");
    // Entered and pressed come before clicked, giving the button the same sequence a real pointer
    // would.
    AppletHost.mouse(memo, MouseEvent.MOUSE_ENTERED);
    AppletHost.mouse(memo, MouseEvent.MOUSE_PRESSED);
    AppletHost.mouse(memo, MouseEvent.MOUSE_CLICKED);
    // The memo history becomes the applet's top child and includes the alert-memo line from the
    // stub log.
    assertSame(bar.memoLog2, top());
    assertTrue(((Vector) AppletHost.get(bar.memoLog2, "stringToDraw")).contains("10:13 Alert memo sent for London02"));

    AppletHost.mouse((Component) AppletHost.get(bar, "serverScanLabel"), MouseEvent.MOUSE_CLICKED);
    assertSame(bar.scanningLog2, top());
    // Clicking the scan label raises the scanning history instead, with three lines.
    assertEquals(3, ((Vector) AppletHost.get(bar.scanningLog2, "stringToDraw")).size());
  }

  @Test
  public void evaluationAndIncompatibleVersionSetTheirMarkers() throws Exception {
    File base = AppletHost.codeBase();
    // The stub is rewritten before the host starts, so the first load already reads evaluation 1
    // and version 9.1, and both markers flip.
    AppletHost.edit(base, "Monitmv.txt", "hdr.evaluation", "1", "MVVersion", "9.1");
    host = new AppletHost(base).start();
    assertTrue((Boolean) AppletHost.get(bar(), "bEvaluation"));
    assertFalse((Boolean) AppletHost.get(bar(), "bCompatible"));
  }

  @Test
  public void toolbarLedGroupsTakeTheirStateCountColourAndTip() throws Exception {
    // DisplayDBMBar set to 0 keeps dbmStatus out of the toolbar, which the last assertion checks.
    host = new AppletHost(AppletHost.codeBase(), "DisplayDBMBar", "0").start();
    Object[] groups = {host.get("mailRoutingCycles"), host.get("dbperfStatus")};
    // The third box of the mail-routing group is checked and red with a count of 1, and its tip
    // uses the singular wording.
    Object box = ((Vector) AppletHost.get(groups[0], "checkVector")).elementAt(2);
    assertTrue((Boolean) AppletHost.get(box, "checked"));
    assertEquals(1, AppletHost.get(box, "nbMr"));
    assertEquals(Color.red, AppletHost.get(box, "c"));
    Object tip = ((Vector) AppletHost.get(groups[0], "tipVector")).elementAt(2);
    assertEquals("1 mail routing cycle failed", AppletHost.get(tip, "tipText"));
    box = ((Vector) AppletHost.get(groups[1], "checkVector")).elementAt(0);
    // The first box of the database-performance group counts 5.
    assertEquals(5, AppletHost.get(box, "nbMr"));

    ToolBar tb = (ToolBar) host.get("tb");
    assertSame(tb, ((Component) groups[0]).getParent());
    assertSame(tb, ((Component) groups[1]).getParent());
    assertFalse(((Component) host.get("dbmStatus")).getParent() == tb);
  }

  @Test
  public void aRiseOfTheAlarmAfterTheFirstLoadPlaysTheAlertAndTheWindowFollows() throws Exception {
    File base = AppletHost.codeBase();
    host = new AppletHost(base).start();
    AlertWindow alerts = (AlertWindow) host.get("alertWindow");
    assertTrue(alerts.textArea1.getText().startsWith("London02: server down since 10:12\nWebmail"));
    // The first load lists alerts but plays nothing; only a later rise of the alarm plays the
    // sound.
    assertTrue(host.played.isEmpty());

    Component refresh = (Component) host.get("refreshButton");
    AppletHost.click(refresh);
    // A refresh with unchanged data also plays nothing.
    assertTrue(host.played.isEmpty());

    // The alarm is raised to 4 and a fourth alert is added, and standard output is swapped so the
    // beep printed during the refresh can be captured.
    AppletHost.edit(base, "Monitstb.txt", "stb.alarm", "4", "stb.alert.3", "Mobile: device sync late");
    java.io.PrintStream out = System.out;
    java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
    System.setOut(new java.io.PrintStream(printed, true));
    try {
      AppletHost.click(refresh);
    } finally {
      // The finally block restores the real standard output even if the click throws.
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("beep"));
    assertEquals(1, host.played.size());
    assertTrue(((String) host.played.elementAt(0)).endsWith("/Laser.wav"));
    assertTrue(alerts.textArea1.getText().endsWith("\nMobile: device sync late"));

    // With the alarm back at 0 and every alert key passed as null, the window reads No Alert and
    // no new sound is added to the played list.
    AppletHost.edit(base, "Monitstb.txt", "stb.alarm", "0", "stb.alert.0", null, "stb.alert.1", null,
        "stb.alert.2", null, "stb.alert.3", null);
    AppletHost.click(refresh);
    assertEquals("No Alert", alerts.textArea1.getText());
    assertEquals(1, host.played.size());
  }

  @Test
  public void soundButtonTogglesFileAndBeepInItsFourCases() throws Exception {
    host = new AppletHost(AppletHost.codeBase()).start();
    GsxMonitor m = host.applet;
    SoundWindow window = (SoundWindow) host.get("soundWindow");
    IconButton sound = m.tbSoundIcon;
    // Each pair is the sound-file and beep state before the click, and each box is set to its
    // negation. The click turns everything on only when both were off. For example, {true, false}
    // ends with both flags false, both boxes checked, the test button disabled and the off image
    // shown.
    boolean[][] cases = {{true, true}, {false, false}, {true, false}, {false, true}};
    for (boolean[] c : cases) {
      AppletHost.choose(window.disableSoundCheckbox, !c[0]);
      AppletHost.choose(window.disableBipCheckbox, !c[1]);
      AppletHost.click(sound);
      boolean on = !c[0] && !c[1];
      assertEquals(on, m.auEnabled);
      assertEquals(on, m.bipEnabled);
      assertEquals(on, m.soundEnabled);
      assertEquals(!on, window.disableSoundCheckbox.getState());
      assertEquals(!on, window.disableBipCheckbox.getState());
      assertEquals(on, SoundWindow.newTestButton.isEnabled());
      // The image is compared by identity with the shared on and off images.
      assertSame(on ? GsxMonitor.soundOnImg : GsxMonitor.soundOffImg, AppletHost.get(sound, "img"));
    }
  }
}
