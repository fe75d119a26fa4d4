/*
 * Carries one row's position, alias, indicator states, colours and texts into SameTime.set;
 * strings default to empty.
 */
import java.awt.Color;

public class SameTimeData {

  int pos;
  int realpos;
  String alias;
  boolean	led0Checked;
  boolean	ledDB2Visible;
  boolean	ledDB2Checked;
  Color led0Color;
  Color led01Color;
  Color ledDB2Color;
  String toolTipText_String0 = "";
  String toolTipText_DB2 = "";
  String ledLabelDB2TextUp = "";
  String ledLabelDB2TextDown = "";
}
