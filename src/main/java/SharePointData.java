/*
 * Holds the values for one row, copied field by field by SharePoint.set, which renames ledApp,
 * ledWFE and led0RightColor on the way. Tooltip texts and App counts start as empty strings, so an
 * unset one adds nothing after the fixed prefix set writes.
 */
import java.awt.Color;

public class SharePointData
  {
	int                pos;
    int                realpos;
    String             alias;
        
    // booleens :
    // Is the Led checked / visible ?
    boolean              ledUpChecked;
    boolean              ledAppChecked;
    boolean              ledAppVisible;
    boolean              ledWFEChecked;
    boolean              ledWFEVisible;
    boolean              ledLogChecked;
    boolean              ledLogVisible;
    boolean              ledSQLChecked;
    boolean              ledSQLVisible;

    // colors
    Color                ledUpColor;
    Color                ledApp;
    Color                ledWFE;
    Color                ledSQLColor;
    Color                ledLogColor;

    // To store the tool tip message
    String toolTipText_String0    = "";
    String toolTipText_wfe        = "";
    String toolTipText_app        = "";
    String toolTipText_sql        = "";
    String toolTipText_log        = "";
    
    Color led0RightColor;
    boolean isBiColor;
    String nbTotalAppServices     = "";
    String nbAppServicesInError   = "";
  }
