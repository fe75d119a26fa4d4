/*
 * Plain holder of one row's values, copied field by field by BES.set. The text fields start empty
 * rather than null.
 */
import java.awt.Color;

public class BESData {
	int pos;
	int realpos;
	String alias;
	boolean ledUpChecked;
	boolean ledUsersChecked;
	boolean ledSRPChecked;
	boolean ledLogChecked;
	Color ledUpColor;
	Color ledUserColor;
	Color ledSRPColor;
	Color ledLogColor;
    String toolTipText_String0      = "";
    String toolTipText_users        = "";
    String toolTipText_srp          = "";
    String toolTipText_log          = "";
    String nbTotalUser                       = "";
    String nbUsersInError                    = "";

}
