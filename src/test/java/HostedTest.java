import org.junit.After;

/** The applet host that a test starts, stopped after each test. */
public abstract class HostedTest {

  protected AppletHost host;

  @After
  public void stop() {
    if (host != null) host.stop();
  }
}
