/*
 * Values for one row, copied field by field by ComputerPorts.set.
 */
import java.awt.Color;

public class ComputerPortsData {
	int pos;
	int realpos;
	String alias;
	boolean led0Checked;
	Color led0Color;
    String toolTipText_String0      = "";

}
