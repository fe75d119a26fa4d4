/*
 * Holds one snapshot of status bar values for StatusBar.add; the alert count is shared statically.
 */
import java.awt.Rectangle;
import java.util.Vector;

public class StatusBarData {
	public static int alertNumber = -1;
	String msg  = null;
	String event  = null;
   	boolean logActif = false;
  	String date = null;
  	String hour = null;
  	Rectangle rec = new Rectangle();
  	Vector scanningVector = new Vector();
  	Vector memoVector = new Vector();
}
