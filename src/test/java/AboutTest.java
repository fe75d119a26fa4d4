/*
 * Checks the help window's topics against copies of the stub files through a started AppletHost.
 * The first test picks each topic in order and counts the LED panel's components. The second swaps
 * two topic names in the data file before start and checks that the applet still loads its rows.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Choice;
import java.awt.Panel;
import java.io.File;
import org.junit.Test;

/** The about job: the hlp.* topics fill the help choice and each shows its LEDs. */
public class AboutTest extends HostedTest {

  /** Opens the window from its toolbar button, then paints it as AWT does. */
  private void paint(LogoWindow window) throws Exception {
    // The toolbar button opens the window first, so the window is on screen when its graphics are
    // fetched.
    AppletHost.click((java.awt.Component) host.get("tbGsxIcon"));
    // invokeAndWait paints on the event thread and hands any failure of paint back to the test.
    java.awt.EventQueue.invokeAndWait(() -> window.paint(window.getGraphics()));
  }

  @Test
  public void eachTopicShowsItsLedsAndExchangeHasNoPicture() throws Exception {
    host = new AppletHost(AppletHost.codeBase()).start();
    LogoWindow window = (LogoWindow) host.get("gsxLogoWindow");
    Choice topics = (Choice) AppletHost.get(window, "helpCombo");
    Panel leds = (Panel) AppletHost.get(window, "ledPanel");
    String[] names = {"Task", "LIM&WC Server", "URL", "BlackBerry Enterprise Server", "Ports", "Exchange"};
    // Each LED adds two panel components, so three LEDs give the six components the assertion
    // below expects.
    int[] nbLeds = {3, 2, 2, 3, 2, 2};
    assertEquals(names.length, topics.getItemCount());
    for (int i = 0; i < names.length; i++) {
      assertEquals(names[i], topics.getItem(i));
      AppletHost.choose(topics, names[i]);
      assertEquals(names[i], 2 * nbLeds[i], leds.getComponentCount());
      paint(window);
    }
    assertNull(AppletHost.get(window, "currentImg"));
  }

  @Test
  public void exchangeAsTheFirstTopicLetsTheAppletStart() throws Exception {
    File base = AppletHost.codeBase();
    AppletHost.edit(base, "Monitmv.txt", "hlp.0.Name", "Exchange", "hlp.5.Name", "Task");
    host = new AppletHost(base).start();
    LogoWindow window = (LogoWindow) host.get("gsxLogoWindow");
    // Only the names move, so slot 0 keeps its own three LEDs and the panel again holds six
    // components.
    assertEquals(6, ((Panel) AppletHost.get(window, "ledPanel")).getComponentCount());
    paint(window);
    assertEquals("Paris01", ((Server) host.row(1)).alias);
  }
}
