/*
 * Checks the screen choice and the Replication and Mail routing screens by reflection on a started
 * applet. The shown screen is the first child of centerPanel. HideMR and HideRepl each drop one
 * choice item, while the screen parameter keeps 1 for Replication and 2 for Mail routing. The
 * Replication tests read the two tables, the log's raw lines, its scrolling and the header tips.
 * The Mail routing tests pick a configuration and read its fields, boxes, statistics labels and
 * history rows.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;
import org.junit.Test;

/** The screen choice, Replication and Mail routing jobs. */
public class ScreensTest extends HostedTest {

  /**
   * Choosing a screen replaces this child, so it is read afresh each time.
   */
  private Component screen() throws Exception {
    return ((Container) host.get("centerPanel")).getComponent(0);
  }

  private Choice choiceScreen() throws Exception {
    return (Choice) host.get("choiceScreen");
  }

  /**
   * rowVector holds the rows of a database table frame, and its size is the row count.
   */
  private static Vector rows(Object databaseFrame) throws Exception {
    return (Vector) AppletHost.get(databaseFrame, "rowVector");
  }

  @Test
  public void eachScreenShowsWhenChosen() throws Exception {
    host = new AppletHost(AppletHost.codeBase()).start();
    assertTrue(screen() instanceof MainView);
    AppletHost.choose(choiceScreen(), "Replication");
    assertTrue(screen() instanceof Replication);
    AppletHost.choose(choiceScreen(), "MailRouting");
    assertTrue(screen() instanceof MRScreen);
    AppletHost.choose(choiceScreen(), "MainView");
    assertTrue(screen() instanceof MainView);
  }

  @Test
  public void hideMRTakesMailRoutingOut() throws Exception {
    // Screen 2 names Mail routing, which HideMR takes out, so the applet is expected to start on
    // the main view.
    host = new AppletHost(AppletHost.codeBase(), "HideMR", "1", "screen", "2").start();
    assertEquals(2, choiceScreen().getItemCount());
    assertEquals("Replication", choiceScreen().getItem(1));
    assertTrue(screen() instanceof MainView);
  }

  @Test
  public void hideReplStartsOnMailRoutingAndKeepsItAcrossARestart() throws Exception {
    // With Replication hidden, screen 2 still names Mail routing, which is now the second of the
    // two items.
    host = new AppletHost(AppletHost.codeBase(), "HideRepl", "1", "screen", "2").start();
    assertEquals(2, choiceScreen().getItemCount());
    assertEquals("MailRouting", choiceScreen().getSelectedItem());
    assertTrue(screen() instanceof MRScreen);

    AppletHost.choose(choiceScreen(), "MainView");
    AppletHost.choose(choiceScreen(), "MailRouting");
    // A second start(), as a browser sends when the page is shown again, must keep the screen
    // chosen last.
    host.applet.start();
    assertEquals("MailRouting", choiceScreen().getSelectedItem());
    assertTrue(screen() instanceof MRScreen);
  }

  @Test
  public void replicationShowsSettingsTablesAndAScrollingLog() throws Exception {
    host = new AppletHost(AppletHost.codeBase(), "screen", "1").start();
    Replication replication = (Replication) screen();
    assertTrue((Boolean) AppletHost.get(replication, "repIsEnable"));
    assertEquals("Servers selected for Master Database 2/3 selected",
        ((Label) AppletHost.get(replication, "titleDatabaseRight_label")).getText());
    assertEquals(4, rows(host.applet.databaseFrame1).size());
    assertEquals(3, rows(host.applet.databaseFrame2).size());
    assertEquals("CN=Paris01/O=Example", AppletHost.get(rows(host.applet.databaseFrame2).elementAt(0), "name"));

    Object richText = AppletHost.get(replication, "richText");
    // The log's lines are kept with their RTF control words, such as the colour index, still in
    // front.
    assertTrue(((Vector) AppletHost.get(richText, "fichierText_vector"))
        .contains("\\plain\\cf3 08:00 admins.nsf: document counts differ on Berlin03"));
    Scrollbar bar = replication.scrollbarReplication;
    // Scrollbar.setValue fires no event by itself, so the test also dispatches, on the event
    // thread, the AdjustmentEvent that a user's drag would send.
    java.awt.EventQueue.invokeAndWait(() -> {
      bar.setValue(5);
      bar.dispatchEvent(new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
          AdjustmentEvent.TRACK, 5));
    });
    assertEquals(5, AppletHost.get(richText, "offsetLigne"));
  }

  @Test
  public void aReloadReadsTheLogsColourTableAgainAndAMalformedOneLeavesOneMessageLine() throws Exception {
    java.io.File base = AppletHost.codeBase();
    host = new AppletHost(base, "screen", "1").start();
    Object richText = AppletHost.get(screen(), "richText");
    Component refresh = (Component) host.get("refreshButton");
    AppletHost.click(refresh);
    Vector lines = (Vector) AppletHost.get(richText, "fichierText_vector");
    assertEquals("\\plain\\cf3 08:00 admins.nsf: document counts differ on Berlin03", lines.elementAt(0));
    // getLine is expected to be 30 after a good reload, and 1 after the bad one, matching the
    // vector's single line.
    assertEquals(30, ((RichText) richText).getLine());

    // Replaces the log with one whose colour table the test takes as malformed, so the reload must
    // read the table again.
    java.nio.file.Files.write(new java.io.File(base, "Monitrrl.rtf").toPath(),
        "{\\rtf1}\n\\colortbl;\\red0\\green0;}\n\\plain\\cf0 08:00 names.nsf\n".getBytes());
    AppletHost.click(refresh);
    assertEquals(1, ((RichText) richText).getLine());
    assertEquals(1, ((Vector) AppletHost.get(richText, "fichierText_vector")).size());
  }

  @Test
  public void replicationHeaderTipsSitOnTheirIconColumns() throws Exception {
    host = new AppletHost(AppletHost.codeBase(), "screen", "1").start();
    // Headers 5 to 7 carry icons with tips, while header 4 has none.
    Vector headers = (Vector) AppletHost.get(host.applet.databaseFrame1, "headerVector");
    String[] tips = {"Replication conflict", "Document count (Increases replication monitoring processing time)",
        "Verbose mode (Includes successful results, in addition to failures)"};
    for (int i = 0; i < 3; i++) {
      Component icon = (Component) AppletHost.get(headers.elementAt(5 + i), "headerIcon");
      // A ToolTip adds itself at index 0 of its applet on mouse entry, so getComponent(0) is the
      // tip just shown.
      AppletHost.mouse(icon, MouseEvent.MOUSE_ENTERED);
      assertEquals(tips[i], AppletHost.get(host.applet.getComponent(0), "tipText"));
      // The exit removes the tip, so the next icon's tip takes index 0 again.
      AppletHost.mouse(icon, MouseEvent.MOUSE_EXITED);
    }
    assertNull(AppletHost.get(headers.elementAt(4), "labelTip"));
  }

  /**
   * textField_Vector and key_Vector run in parallel. Searching from the end returns the last text
   * field under caption, skipping the checkboxes held in the same vector, or null when none
   * matches.
   */
  private String field(MailRoutingSetting setting, String caption) throws Exception {
    Vector fields = (Vector) AppletHost.get(setting, "textField_Vector");
    Vector keys = (Vector) AppletHost.get(setting, "key_Vector");
    for (int i = fields.size() - 1; i >= 0; i--)
      if (keys.elementAt(i).equals(caption) && fields.elementAt(i) instanceof TextField)
        return ((TextField) fields.elementAt(i)).getText();
    return null;
  }

  /**
   * Entries 0 and 1 are the two checkboxes tested below.
   */
  private Checkbox box(MailRoutingSetting setting, int i) throws Exception {
    return (Checkbox) ((Vector) AppletHost.get(setting, "textField_Vector")).elementAt(i);
  }

  @Test
  public void pickingAConfigurationLoadsItsSettingsStatisticsAndHistory() throws Exception {
    host = new AppletHost(AppletHost.codeBase(), "screen", "2").start();
    MRScreen mr = (MRScreen) screen();
    assertEquals(3, mr.mailRoutings.getItemCount());
    assertEquals("Paris to London", mr.mailRoutings.getItem(0));
    assertEquals("Paris01", field(mr.mailRoutingSetting1, "Source"));
    // The first configuration's history table has 4 rows, and picking another configuration
    // reloads it with 2.
    assertEquals(4, rows(mr.databaseFrame).size());

    AppletHost.choose(mr.mailRoutings, "Berlin to Madrid");
    assertEquals("Berlin03", field(mr.mailRoutingSetting1, "Source"));
    assertEquals("BlackBerry", field(mr.mailRoutingSetting1, "blackberry"));
    assertEquals("Source (SMTP): ", ((Label) AppletHost.get(mr.mailRoutingSetting1, "srcLabel")).getText());
    assertEquals("SLA1 = ( 30 minutes )", ((Label) AppletHost.get(mr.statPanel, "lblSla")).getText());
    Vector values = (Vector) AppletHost.get(mr.statPanel, "label_Vector");
    // label_Vector holds the statistics values by position: for this configuration, 5 shows 25 and
    // 3 shows n/a.
    assertEquals("25", ((Label) values.elementAt(5)).getText());
    assertEquals("n/a", ((Label) values.elementAt(3)).getText());
    assertEquals(2, rows(mr.databaseFrame).size());
  }

  @Test
  public void aConfigurationWithoutItsCycleStillShowsItsStatistics() throws Exception {
    java.io.File base = AppletHost.codeBase();
    // Removes mr.1.cycle; picking that configuration must still fill its statistics.
    AppletHost.edit(base, "Monitmr.txt", "mr.1.cycle", null);
    host = new AppletHost(base, "screen", "2").start();
    MRScreen mr = (MRScreen) screen();
    AppletHost.choose(mr.mailRoutings, "Berlin to Madrid");
    Vector values = (Vector) AppletHost.get(mr.statPanel, "label_Vector");
    assertEquals("25", ((Label) values.elementAt(5)).getText());
  }

  @Test
  public void enabledAndBlackBerryProbeBoxesShowBelowTheTitleWithTheirState() throws Exception {
    host = new AppletHost(AppletHost.codeBase(), "screen", "2").start();
    MRScreen mr = (MRScreen) screen();
    MailRoutingSetting setting = mr.mailRoutingSetting1;
    // ecartCadre_int is taken as the top of the settings frame's inner area. Both boxes must lie
    // at or under it and have some width.
    int top = (Integer) AppletHost.get(setting, "ecartCadre_int");
    for (int i = 0; i < 2; i++) {
      assertTrue(box(setting, i).getBounds().y >= top);
      assertTrue(box(setting, i).getBounds().width > 0);
    }
    assertTrue(box(setting, 0).getState());
    assertFalse(box(setting, 1).getState());
    boolean captions = false;
    for (Component c : setting.getComponents())
      if (c instanceof Label && ((Label) c).getText().equals("BlackBerry Probe")) captions = c.getBounds().y >= top;
    assertTrue(captions);

    AppletHost.choose(mr.mailRoutings, "Berlin to Madrid");
    // The other configuration flips both boxes, so their states come from the chosen
    // configuration.
    assertFalse(box(setting, 0).getState());
    assertTrue(box(setting, 1).getState());
  }

  @Test
  public void statisticsRowsStartBelowTheHeadersAndStayInsideAt780() throws Exception {
    host = new AppletHost(AppletHost.codeBase(), "screen", "2", "realWidth", "780", "realHeight", "452").start();
    PanelStats stats = ((MRScreen) screen()).statPanel;
    // This is the y just under the header underline, worked out from the panel's margin, label
    // height and gap.
    int underline = 2 * (Integer) AppletHost.get(stats, "ecartBord_int") - 1
        + (Integer) AppletHost.get(stats, "labelHeigth") + (Integer) AppletHost.get(stats, "ecartComposant");
    for (Component c : stats.getComponents()) {
      if (c instanceof Label && ((Label) c).getText().startsWith("Average routing time"))
        assertTrue(c.getBounds().y > underline);
      // No component may reach past the panel's bottom edge at this size.
      assertTrue(c.getBounds().y + c.getBounds().height <= stats.getBounds().height);
    }
  }
}
