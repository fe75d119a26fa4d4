/*
 * Checks paging over the 2000 slots. The label gives a page's first and last slot counted from 1,
 * and firstVisibleServer gives its zero-based start. Prev and next are disabled at the ends, and
 * servers_range picks the page shown first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Label;
import org.junit.Test;

/** The pages job: prev and next move by nbServerPerFrame over the 2000 slots. */
public class PagesTest extends HostedTest {

  private String label() throws Exception {
    return ((Label) host.get("serverLabel")).getText();
  }

  private IconButton button(String name) throws Exception {
    return (IconButton) host.get(name);
  }

  @Test
  public void nextAndPrevMoveOnePageAndTheLabelFollows() throws Exception {
    host = new AppletHost(AppletHost.codeBase()).start();
    assertEquals("1 to 50", label());
    assertFalse(button("prevButton").getEnabledState());

    AppletHost.click(button("nextButton"));
    assertEquals("51 to 100", label());
    // With 50 slots a page, one next moves the start from 0 to 50, which the label shows as 51 to
    // 100.
    assertEquals(50, host.applet.firstVisibleServer);
    assertTrue(button("prevButton").getEnabledState());

    AppletHost.click(button("prevButton"));
    assertEquals("1 to 50", label());
    assertEquals(0, host.applet.firstVisibleServer);
    assertFalse(button("prevButton").getEnabledState());
  }

  @Test
  public void nextToTheLastPageShowsTheMaximumAndDisablesNext() throws Exception {
    // servers_range counts pages from 0: page 38 starts at 38 × 50 = 1900, shown as 1901 to 1950.
    host = new AppletHost(AppletHost.codeBase(), "servers_range", "38").start();
    assertEquals("1901 to 1950", label());

    AppletHost.click(button("nextButton"));
    assertEquals("1951 to 2000", label());
    assertFalse(button("nextButton").getEnabledState());
  }

  @Test
  public void serversRangeAtThePageCountShowsTheLastPage() throws Exception {
    // Page 40 would start at 2000, past the last slot, so the test expects the last page, which
    // starts at 1950.
    host = new AppletHost(AppletHost.codeBase(), "servers_range", "40").start();
    assertEquals("1951 to 2000", label());
    assertEquals(1950, host.applet.firstVisibleServer);
  }

  @Test
  public void startingOnALaterPageEnablesPrev() throws Exception {
    host = new AppletHost(AppletHost.codeBase(), "servers_range", "3").start();
    assertEquals("151 to 200", label());
    assertTrue(button("prevButton").getEnabledState());
  }
}
