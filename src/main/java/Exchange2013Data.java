/*
 * Plain holder for one Exchange 2013 row, read field by field by Exchange2013.set. Defaults are
 * empty tooltip and label texts, white second colours, monocolour LEDs and all four right-hand
 * LEDs hidden, so a caller only sets what it needs.
 */
import java.awt.Color;

public class Exchange2013Data
{
	
	int pos;
	int realpos;
	String alias;
	boolean led0Checked;
	boolean ledProtocolChecked;
	boolean ledMBXChecked;
	boolean ledTransportChecked;
	boolean ledProxyChecked;
	Color led0Color;
	Color ledProtocolColor;
	Color ledMBXColor;
	Color ledTransportColor;
	Color ledProxyColor;
	String toolTipText_String0 = "";
	String toolTipText_StringProtocol = "";
	String toolTipText_StringMBX = "";
	String toolTipText_StringTransport = "";
	String toolTipText_StringProxy = "";
	String ledLabelTransportTextUp = "";
	String ledLabelTransportTextDown = "";
	String ledLabelProxyTextUp = "";
	String ledLabelProxyTextDown = "";
	String ledLabelMBXTextUp = "";
	String ledLabelMBXTextDown = "";
	boolean isBiColor = false;
	Color led0RightColor = Color.white;
	boolean isMBXBiColor = false;
	Color ledMBXLeftColor = Color.white;
	boolean ledProtocolVisible = false;
	boolean ledMBXVisible = false;
	boolean ledTransportVisible = false;
	boolean ledProxyVisible = false;

	public Exchange2013Data()
	{
	
	}
	
}
