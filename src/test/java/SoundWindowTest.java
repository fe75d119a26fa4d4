/*
 * Drives a started applet host's sound window through its controls and checks the monitor fields
 * and test button each change leaves behind. Every test builds its own host from the code base and
 * reaches the window and its private controls by name, so no state carries between tests. Within a
 * test the steps build on each other, so each assertion depends on the choices made before it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The preferences job: the SoundWindow's controls change the monitor's sound and refresh state. */
public class SoundWindowTest extends HostedTest {

  @Test
  public void disableBoxesDriveTheSoundFlagsAndTheTestButton() throws Exception {
    host = new AppletHost(AppletHost.codeBase()).start();
    SoundWindow window = (SoundWindow) host.get("soundWindow");
    GsxMonitor m = host.applet;

    // Disabling sound files alone clears auEnabled but leaves soundEnabled true, because beeps are
    // still on; the test button is disabled at once.
    AppletHost.choose(window.disableSoundCheckbox, true);
    assertFalse(m.auEnabled);
    assertTrue(m.soundEnabled);
    assertFalse(SoundWindow.newTestButton.isEnabled());

    AppletHost.choose(window.disableBipCheckbox, true);
    assertFalse(m.bipEnabled);
    // Only with both boxes set does soundEnabled fall to false; clearing either box brings it
    // back.
    assertFalse(m.soundEnabled);

    AppletHost.choose(window.disableSoundCheckbox, false);
    assertTrue(m.auEnabled);
    assertTrue(m.soundEnabled);
    assertTrue(SoundWindow.newTestButton.isEnabled());
  }

  @Test
  public void intervalChosenInTheWindowBecomesTheTimerAndKeepsLiveModeOff() throws Exception {
    host = new AppletHost(AppletHost.codeBase(), "refresh", "1").start();
    SoundWindow window = (SoundWindow) host.get("soundWindow");
    java.awt.Choice choice = (java.awt.Choice) AppletHost.get(window, "refreshChoice");
    // The choice is a private field read by name, and it starts on 120.
    assertEquals("120", choice.getSelectedItem());

    AppletHost.choose(choice, "300");
    // While live mode is off the chosen interval is stored negated, so choosing 300 gives -300;
    // after the active toolbar button is clicked, choosing 60 stores 60 as it is.
    assertEquals(-300, host.applet.timer);
    AppletHost.click((java.awt.Component) host.get("tbButtonActive"));
    AppletHost.choose(choice, "60");
    assertEquals(60, host.applet.timer);
  }

  @Test
  public void arrowsChangeTheLoopCountNotBelowOne() throws Exception {
    host = new AppletHost(AppletHost.codeBase()).start();
    SpinComponent spin = (SpinComponent) AppletHost.get(host.get("soundWindow"), "loopSpin");

    AppletHost.action(spin.bup);
    assertEquals(2, host.applet.alertNumLoop);
    // From 2, the first down gives 1 and the second is held at 1 rather than reaching 0.
    AppletHost.action(spin.bdown);
    AppletHost.action(spin.bdown);
    assertEquals(1, host.applet.alertNumLoop);
  }
}
