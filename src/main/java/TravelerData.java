/*
 * Plain holder of one Traveler row's values; Traveler.set copies each field into the displayed
 * row.
 */
import java.awt.Color;

public class TravelerData {
	int pos;
	int realpos;
	String alias;
	boolean ledUpChecked, ledUsersChecked;
    boolean isBiColor=false;
	  Color   ledUpColor, ledUpColorRight, ledUserColor;
	 
	 String toolTipText_String0= "";
	 String toolTipText_users= "";
	 String nbTotalUser="", nbUsersInError="";

}
