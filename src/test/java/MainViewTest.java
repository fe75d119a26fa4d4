/*
 * Starts the applet on copies of the stub files and reads the main view by reflection. The tests
 * check the row type and LEDs at each slot, and the slots that the include, exclude and separator
 * parameters empty. They also check the grid built from rows per column and columns per frame. The
 * last test loads a header without hdr.nbServer, which sets MainView's static error flag while the
 * refresh thread lives on.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.io.File;
import org.junit.Test;

/** The main view job, its filters and layout, and a header that the code rejects. */
public class MainViewTest extends HostedTest {

  /**
   * Child i of mainView is a column, and its children are the cells of its slots in order.
   */
  private Container column(int i) throws Exception {
    return (Container) ((Container) host.get("mainView")).getComponent(i);
  }

  @Test
  public void everyEntryTypeBecomesItsRowAtItsSlotWithItsLeds() throws Exception {
    host = new AppletHost(AppletHost.codeBase()).start();

    // Gives the expected toString of the row at each of the 25 slots; null means the slot holds no
    // row, which is also what row() returns past the vector's end.
    String[] types = {"Separator", "Server", "Server", "Server", "Server", null, "Separator",
        "SameTime", "Separator", "BES", "Separator", "Url", "Url", "Separator", "ComputerPorts",
        "Separator", "Exchange", "Separator", "Exchange 2013", "Separator", "Quickr", "Separator",
        "Traveler", "Separator", "SharePoint"};
    for (int pos = 0; pos < types.length; pos++)
      assertEquals("slot " + pos, types[pos], host.row(pos) == null ? null : host.row(pos).toString());

    Object london = host.row(2);
    assertEquals(Color.red, AppletHost.get(AppletHost.get(london, "upLed"), "coulLed"));
    assertEquals(new Color(255, 128, 0), AppletHost.get(AppletHost.get(london, "upLed"), "coulTask"));
    Object mail = AppletHost.get(london, "mailLed");
    assertEquals(Color.red, AppletHost.get(mail, "coul"));
    assertEquals("900", AppletHost.get(mail, "ledLabelUp"));
    assertEquals("35", AppletHost.get(mail, "ledLabelDown"));
    assertEquals("40", ((BES) host.row(9)).nbTotalUser);
    assertEquals(Color.red, AppletHost.get(AppletHost.get(host.row(12), "etatUrlLed"), "coul"));
    // Both columns are laid out: the 25 slots fill the first.
    assertTrue(column(0).getComponent(2) == london);
    assertEquals(25, column(0).getComponentCount());
  }

  @Test
  public void includeListKeepsOnlyTheNamedServers() throws Exception {
    // The second name differs in case from the alias asserted below, so the match is expected to
    // ignore case.
    host = new AppletHost(AppletHost.codeBase(), "include", "Paris01;madrid04").start();
    assertEquals("Paris01", ((Server) host.row(1)).alias);
    assertNull(host.row(2));
    assertNull(host.row(3));
    assertEquals("Madrid04", ((Server) host.row(4)).alias);
    // AvoidEmptyLines is on by default: the run of slots 2 and 3 takes one blank cell.
    assertEquals(24, column(0).getComponentCount());
  }

  @Test
  public void excludeAllServersAndOneUrlWithEmptyLinesKept() throws Exception {
    // With AvoidEmptyLines at 0, each emptied slot keeps a cell: the servers at 1 to 4 and the URL
    // at 12. The column therefore still counts 25.
    host = new AppletHost(AppletHost.codeBase(), "exclude", "EXCLUDE_ALL_SVRS", "excludeURL",
        "Webmail", "AvoidEmptyLines", "0").start();
    for (int pos = 1; pos <= 4; pos++) assertNull(host.row(pos));
    assertEquals("Intranet", ((Url) host.row(11)).alias);
    assertNull(host.row(12));
    assertEquals(25, column(0).getComponentCount());
  }

  @Test
  public void displaySeparatorZeroLeavesSeparatorsOut() throws Exception {
    host = new AppletHost(AppletHost.codeBase(), "display_separator", "0").start();
    assertNull(host.row(0));
    assertNull(host.row(6));
    assertEquals("Server", host.row(1).toString());
  }

  @Test
  public void rowsPerColumnAndColumnsPerFrameShapeTheGrid() throws Exception {
    // 15 rows by 3 columns make 45 slots per page. The 25 slots fill 15 cells of the first column
    // and 10 of the second, and the label reads 1 to 45.
    host = new AppletHost(AppletHost.codeBase(), "nbRowsPerCol", "15", "nbColsPerFrame", "3").start();
    assertEquals(3, ((Container) host.get("mainView")).getComponentCount());
    assertEquals(15, column(0).getComponentCount());
    assertEquals(10, column(1).getComponentCount());
    assertEquals("1 to 45", ((java.awt.Label) host.get("serverLabel")).getText());
  }

  @Test
  public void aRejectedHeaderShowsItsMessageAndTheRefreshThreadGoesOn() throws Exception {
    File base = AppletHost.codeBase();
    // A null value removes the key from the copied file.
    AppletHost.edit(base, "Monitmv.txt", "hdr.nbServer", null);
    host = new AppletHost(base).start();
    assertTrue(MainView.error);
    assertEquals("Data  :hdr.nbServer", MainView.errorText);
    // The failed header does not end the thread, so a later load can clear the error.
    assertTrue(((Thread) host.get("thread")).isAlive());

    AppletHost.edit(base, "Monitmv.txt", "hdr.nbServer", "4");
    AppletHost.click((java.awt.Component) host.get("refreshButton"));
    assertFalse(MainView.error);
    assertEquals("Paris01", ((Server) host.row(1)).alias);

    // Removing the key again sets the flag once more, so the flag follows each load rather than
    // latching.
    AppletHost.edit(base, "Monitmv.txt", "hdr.nbServer", null);
    AppletHost.click((java.awt.Component) host.get("refreshButton"));
    assertTrue(MainView.error);
    assertEquals("Data  :hdr.nbServer", MainView.errorText);
  }
}
