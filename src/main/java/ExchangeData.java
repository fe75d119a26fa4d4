/*
 * Plain holder for an Exchange row with CAS, mailbox and hub LEDs, passed through the addExchange
 * overload that takes this type. Defaults are empty texts, white second colours, monocolour modes
 * and hidden LEDs.
 */
import java.awt.Color;

public class ExchangeData
{
	
	int pos;
	int realpos;
	String alias;
	boolean led0Checked;
	boolean led1Checked;
	boolean ledCASChecked;
	boolean ledMBX3Checked;
	Color led0Color;
	Color led1Color;
	Color ledCASColor;
	Color ledCASArrayColor=Color.white;
	Color ledMBXColor;
	String toolTipText_String0 = "";
	String toolTipText_String1 = "";
	String toolTipText_StringCAS = "";
	String toolTipText_StringMBX = "";
	String ledLabel1TextUp = "";
	String ledLabel1TextDown = "";
	String ledLabelMBXTextUp = "";
	String ledLabelMBXTextDown = "";
	boolean isBiColor = false;
	Color led0RightColor = Color.white;
	boolean isMBXBiColor = false;
	Color ledMBXLeftColor = Color.white;
	boolean ledCASVisible = false;
	boolean isCASBiColor = false;
	boolean ledMBXVisible = false;
	boolean ledHubVisible = false;

	public ExchangeData()
	{
	
	}
	
}
