/*
 * Holds a checked flag, tooltip, count and color, light gray by default.
 */
import java.awt.Color;

public class StatusData{
	boolean checked=false;
	String tooltip = "";
	int nbCfg;
	Color c = Color.lightGray;
}
