/*
 * Holds one Quickr row's position, alias, LED states, colors, tooltip texts and place counts,
 * which Quickr.set reads.
 */
import java.awt.Color;

public class QuickrData
{
	int pos;
	int realpos;
	String alias;
	boolean ledUpChecked;
	boolean ledPlacesChecked;
	Color ledUpColor;
	Color ledPlacesColor;
	String toolTipText_String0 = "";
	String toolTipText_places = "";
	String nbTotalPlaces = "";
	String nbPlacesInError = "";
}
