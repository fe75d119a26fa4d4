/*
 * Draws one row of the Exchange 2013 mail zone. It has a state LED and the alias on the left, then
 * proxy, transport, mailbox and protocol LEDs placed from right to left, each with its own
 * tooltip. Data comes in through set, which copies an Exchange2013Data into the fields.
 * initComponents then reads those fields to set up, add and place the children, so it must run
 * after set. paint shades the band between the transport and proxy LEDs, reset clears state and
 * children, and removeToolTip kills every tooltip the constructor created.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;

public class Exchange2013 extends Row
{

	private static final long serialVersionUID = 1L;
	/**
	 * State LED at the far left; it shows led0Color, split with led0RightColor when isBicolor is
	 * true.
	 */
	private TaskLed etatExcLed;
	private ToolTip upLedTip;
	private int endMailZone;
	/**
	 * Status de la LED gauche de couleur
	 */
	boolean led0Checked;
	/**
	 * Label du tooltip de la LED d'état d'Exchange
	 */
	public String toolTipText_String0 = "";
	/**
	 * Alias
	 */
	public String toolTipText_Alias ="";
	private ToolTip aliasTip;
	/**
	 * Led qui représente le MBX
	 */
	private TaskLed mbxLed;
	/**
	 * Label du tooltip de la LED MBX
	 */
	public String toolTipText_MBX = "";
	/**
	 * Texte situé à droite dans la LED MBX
	 */
	public String ledMBXTextUp = "";
	/**
	 * Texte situé en bas de la LED MBX
	 */
	public String ledMBXTextDown = "";
	Color ledMBXColor;
	boolean ledMBXVisible;
	boolean ledMBXChecked;
	private ToolTip mbxLedTip;
	/**
	 * Transport and proxy use plain Led, which takes an upper and lower label, while the other
	 * LEDs are TaskLed.
	 */
	private Led transportLed;
	private ToolTip transportTip;
	Color ledTransportColor;
	boolean ledTransportVisible;
	boolean ledTransportChecked;
	String toolTipTextTransport = "";
	String ledLabelTransportTextUp;
	String ledLabelTransportTextDown;
	private Led proxyLed;
	Color ledProxyColor;
	boolean ledProxyVisible;
	boolean ledProxyChecked;
	String ledLabelProxyTextUp;
	String ledLabelProxyTextDown;
	String toolTipTextProxy = "";
	private ToolTip proxyTip;
	Color ledProtocolColor;
	boolean ledProtocolVisible;
	boolean ledProtocolChecked;
	public String toolTipTextProtocol = "";
	private TaskLed protocolLed;
	ToolTip protocolLedTip;
	/**
	 * Couleur de la LED gauche
	 */
	Color led0Color;
	/**
	 * Couleur de la LED droite quand il y a une LED bicolore
	 */
	Color led0RightColor;
	/**
	 * Mode bicolore ou monocolore pour la LED gauche
	 */
	boolean isBicolor = false;
	/**
	 * Couleur de la LED MBX InDAG
	 */
	Color ledDAGColor;
	/**
	 * Mode bicolore ou monocolore pour la LED MBX
	 */
	boolean isMBXinDAG = false;
	/**
	 * Texte à droite de la LED d'état d'Exchange
	 */
	public String led1TextUp = "";
	/**
	 * Texte en bas de la LED d'état d'Exchange
	 */
	public String led1TextDown = "";
	
	
	/**
	 * Constructeur d'une mailzone d'exchange 2013
	 */
	public Exchange2013(GsxMonitor monitor)
	{
		super(monitor);

		// Each LED is paired here with a ToolTip built on it with empty text; initComponents later
		// fills in the text from the fields that set copied.
		etatExcLed = new TaskLed(monitor);
		upLedTip = new ToolTip("", etatExcLed);
		
		// aliasLabel comes from Row; its tooltip is made once here, so repeated layouts only
		// change its text.
		aliasTip = new ToolTip("", aliasLabel);		
		
		mbxLed = new TaskLed(monitor);
		mbxLedTip = new ToolTip("", mbxLed);
				
		transportLed = new Led(monitor);
		transportTip=new ToolTip("",transportLed);
		
		protocolLed = new TaskLed(monitor);
		protocolLedTip=new ToolTip("",protocolLed);
		
		proxyLed = new Led(monitor);
		proxyTip=new ToolTip("",proxyLed);

	}
	/**
	 * Initialisation au remplissage de la mailzone
	 */
	public void initComponents()
	{
		int screenRes = Toolkit.getDefaultToolkit().getScreenResolution();
		// Converts the row height minus a 4-pixel margin from pixels to points; e.g. height 30 at
		// 96 dpi gives 26*72/96 = 19 after truncation.
		int fontPoints = (getBounds().height-4) * 72 / screenRes;
		// The alias font size comes from getSizePolice; fontPoints is only used to derive
		// aliasHeight below.
		Font font = new Font("police server", Font.PLAIN, getSizePolice());
		Font ledLabelFont=Led.getLedLabelFont(getBounds().height / 2);
		
		// Gap of 5 pixels scaled by the monitor's X reduction; every right-hand shift below is
		// built from it.
		int valueInterstice = (int)(5.0 *  monitor.stat_double_reduction_X);
		int position;
		// Square LED that fits inside the top and bottom 3D borders.
		int ledSize = rec.height - 2 * hauteur3d;
		
		// Taille des LED ramenée à un multiple de 3
		if((ledSize%3) !=0)
		{
			ledSize+=1;
			
			if((ledSize%3) !=0)
			{
				ledSize-=2;
				position=ledSize%3 ;
				
				while(position!= 0)
				{
					ledSize-=1;
					position=ledSize%3 ;
				}
			}
		}
		
		// Converts the points back to pixels; 19 points at 96 dpi gives 25, one less than the 26
		// started from, because both divisions truncate.
		int aliasHeight = fontPoints * screenRes / 72;
		int halfHeight = getBounds().height / 2;
		

		// Places the alias against the bottom border.
		int pos_y_alias = rec.height - hauteur3d - aliasHeight;
		int pos_x_left = rec.x + largeur3d;
		int pos_x_right = rec.x + rec.width - largeur3d;

		etatExcLed.set(led0Checked, led0Color, led0RightColor, isBicolor);
		upLedTip.setToolTipText(toolTipText_String0);

		add(etatExcLed);
		// setBounds followed by setSize pins the state LED to a ledSize square at the left border.
		etatExcLed.setBounds(pos_x_left,hauteur3d,ledSize, ledSize);
		etatExcLed.setSize(ledSize, ledSize);
		
		pos_x_left = pos_x_left + (int)(ledSize * monitor.stat_double_reduction_X) + valueInterstice;
		
		aliasLabel.setText(alias);
		aliasLabel.setFont(font);
		aliasLabel.setBackground(new Color(224,224,224));
		
		aliasTip.setToolTipText(toolTipText_Alias);
		add(aliasLabel);
		// The alias starts at the state LED's right edge and is as wide as its text plus a scaled
		// 5-pixel pad; the width is adjusted at the end of the layout.
		aliasLabel.setBounds(etatExcLed.getBounds().x+etatExcLed.getBounds().width, pos_y_alias, getFontMetrics(font).stringWidth(alias)+(int)(5.0 *  monitor.stat_double_reduction_X), aliasHeight);
		
		// Right-hand LEDs are placed from the right border leftwards; each shift is aliasHeight
		// plus 3 gaps for proxy and 5 gaps for the others.
		int proxyShift = aliasHeight + 3 * valueInterstice;
		pos_x_right = pos_x_right - proxyShift;
		
		// leftOffset reserves room for a five-digit label to the left of each right-hand LED's x.
		int leftOffset = getFontMetrics(ledLabelFont).stringWidth("99999");
		proxyLed.set(ledProxyChecked,ledProxyColor,true, true,ledLabelProxyTextUp, ledLabelProxyTextDown,getBounds().height/2,true);
		proxyTip.setToolTipText(toolTipTextProxy);
		proxyLed.setBackground(new Color(224,240,240));
		// The LED is added only when visible, but its bounds are still set, so paint and the alias
		// sizing can read its position.
		if (ledProxyVisible)
		{
			add(proxyLed);	
		}
		
		// The setSize right after this narrows the component back to a ledSize square at the same
		// origin.
		proxyLed.setBounds(pos_x_right - leftOffset, hauteur3d,ledSize + leftOffset+ halfHeight, ledSize);
		proxyLed.setSize(ledSize, ledSize);

		int transportShift = aliasHeight + 5 * valueInterstice;
		pos_x_right = pos_x_right - transportShift;
		transportLed.set(ledTransportChecked,ledTransportColor,true, true,ledLabelTransportTextUp, ledLabelTransportTextDown,getBounds().height/2,true);
		transportTip.setToolTipText(toolTipTextTransport);
		transportLed.setBackground(new Color(224,240,240));
		if (ledTransportVisible)
		{
			add(transportLed);	
		}
		
		transportLed.setBounds(pos_x_right - leftOffset, hauteur3d,ledSize + leftOffset + halfHeight, ledSize);
		transportLed.setSize(ledSize, ledSize);
		
		int mbxShift = aliasHeight + 5 * valueInterstice;
		pos_x_right = pos_x_right - mbxShift;
		// Holds the x of the leftmost visible LED among transport, mailbox and protocol; it starts
		// at transport's x whether or not transport is shown.
		int position_XLedLastVisible=transportLed.getBounds().x;
		// In a DAG the mailbox LED is bicolour with ledDAGColor and ledMBXColor; otherwise both
		// halves use ledMBXColor.
		if (isMBXinDAG)
			mbxLed.set(ledMBXChecked,ledDAGColor,ledMBXColor, true, ledMBXTextUp, ledMBXTextDown);
		else
			mbxLed.set(ledMBXChecked,ledMBXColor,ledMBXColor, false, ledMBXTextUp, ledMBXTextDown);
		mbxLedTip.setToolTipText(toolTipText_MBX);
		mbxLed.setBackground(new Color(224,240,240));
		if ( ledMBXVisible)
		{
			add(mbxLed);
		}
		mbxLed.setBounds(pos_x_right - leftOffset, hauteur3d,ledSize + leftOffset + halfHeight, ledSize);
		if (ledMBXVisible)
		{
			position_XLedLastVisible=mbxLed.getBounds().x;
		}

		int protocolShift = aliasHeight + 5 * valueInterstice;
		pos_x_right = pos_x_right - protocolShift;
		
		mbxLed.setSize(ledSize, ledSize);
		
		protocolLed.set(ledProtocolChecked, ledProtocolColor, ledProtocolColor, false,"","");
		protocolLedTip.setToolTipText(toolTipTextProtocol);
		protocolLed.setBackground(new Color(224,224,224));
		if (ledProtocolVisible)
		{
			add(protocolLed);	
		}
		
		protocolLed.setBounds(pos_x_right - leftOffset, hauteur3d,ledSize + leftOffset + halfHeight, ledSize);
		if (ledProtocolVisible)
		{
			position_XLedLastVisible=protocolLed.getBounds().x;
		}
		// Unlike position_XLedLastVisible, this is the protocol slot's x even when that LED is
		// hidden.
		int position_XLedProtocol=protocolLed.getBounds().x;
		protocolLed.setSize(ledSize, ledSize);

		// If the alias runs past the protocol slot, its width is cut back to the leftmost visible
		// LED; otherwise it is stretched to end at the protocol slot.
		if (aliasLabel.getBounds().width+aliasLabel.getBounds().x>position_XLedProtocol)
		{
			aliasLabel.setBounds(aliasLabel.getBounds().x,aliasLabel.getBounds().y, position_XLedLastVisible - aliasLabel.getBounds().x, aliasLabel.getBounds().height);
		}
		else aliasLabel.setBounds(aliasLabel.getBounds().x,aliasLabel.getBounds().y,position_XLedProtocol -aliasLabel.getBounds().x, aliasLabel.getBounds().height);
				
		// The row rectangle is applied last, after all children are placed.
		setBounds(rec);

	}
	
	/**
	 * Affichage de la mailzone, avec le fond entre les LED transport et proxy
	 * @param g correspond au contexte graphique		
	 */
	public void paint(Graphics g)
	{
		super.paint(g);
		g.setColor(new Color(224,240,240));
		// Fills from the transport LED's left edge to the proxy LED's left edge in the LED
		// background colour, keeping a 1-pixel margin top and bottom; positions come from the last
		// initComponents.
		g.fillRect(transportLed.getBounds().x, 1, proxyLed.getBounds().x - transportLed.getBounds().x, rec.height - 2);
	}
	
	/**
	 * Suppression des tooltips
	 */
	public void removeToolTip()
	{
		if (upLedTip != null)
			upLedTip.kill();

		if (aliasTip != null)
			aliasTip.kill();

		if (transportTip != null)
			transportTip.kill();
		
		if (mbxLedTip != null)
			mbxLedTip.kill();

		if (protocolLedTip != null)
			protocolLedTip.kill();
		
		if (proxyTip != null)
			proxyTip.kill();
		
	}
	
	/**
	 * Remise à zéro de toutes les variables
	 */
	public void reset()
	{

		// Only the state, alias and mailbox fields are cleared; transport, proxy, protocol and
		// tooltip text fields keep their values until the next set.
		pos = 0;
		alias = null;
		led0Checked = false;
		led0Color = null;
		led1TextDown = null;
		led1TextUp = null;
		ledMBXVisible = false;
		ledMBXChecked = false;
		ledMBXColor = null;
		ledMBXTextUp = null;
		ledMBXTextDown = null;
		led0RightColor = null;
		isBicolor = false;
		isMBXinDAG = false;
		ledDAGColor = null;
		rec.reshape(0, 0, 0, 0);

		// reseted marks the row as empty; set turns it back to false.
		reseted = true;

		// Detaches every child, so initComponents must add them again.
		removeAll();
	}

	/**
	 * Set la mailzone de serveur exchange à  partir des données fournies
	 * @param mData correspond à la classe stockant les données d'une mailzone
	 */
	public void set(Exchange2013Data mData)
	{
		pos = mData.pos;
		realpos = mData.realpos;
		alias = mData.alias;
		led0Checked = mData.led0Checked;
		led0Color = mData.led0Color;
		// alias is assigned first because both tooltip texts embed it; a null alias shows as
		// "null".
		toolTipText_String0 ="Exchange Information for "+alias+" - "+mData.toolTipText_String0;
		toolTipText_Alias ="Exchange Alias - "+alias;
		
		// The state LED's texts take the transport labels.
		led1TextUp=mData.ledLabelTransportTextUp;
		led1TextDown=mData.ledLabelTransportTextDown ;
		led0RightColor = mData.led0RightColor;
		isBicolor = mData.isBiColor;
		ledMBXVisible=mData.ledMBXVisible;
		ledMBXChecked=mData.ledMBXChecked;
		ledMBXColor=mData.ledMBXColor;
		toolTipText_MBX=mData.toolTipText_StringMBX;
		ledMBXTextUp=mData.ledLabelMBXTextUp;
		ledMBXTextDown=mData.ledLabelMBXTextDown;
		ledTransportVisible=mData.ledTransportVisible;
		ledTransportChecked=mData.ledTransportChecked;
		ledTransportColor=mData.ledTransportColor;
		toolTipTextTransport=mData.toolTipText_StringTransport;
		ledLabelTransportTextUp=mData.ledLabelTransportTextUp;
		ledLabelTransportTextDown=mData.ledLabelTransportTextDown ;
		ledProxyVisible=mData.ledProxyVisible;
		ledProxyChecked=mData.ledProxyChecked;
		ledProxyColor=mData.ledProxyColor;
		toolTipTextProxy=mData.toolTipText_StringProxy;
		ledLabelProxyTextUp=mData.ledLabelProxyTextUp;
		ledLabelProxyTextDown=mData.ledLabelProxyTextDown ;
		
		ledProtocolVisible=mData.ledProtocolVisible;
		ledProtocolChecked=mData.ledProtocolChecked;
		ledProtocolColor=mData.ledProtocolColor;
		toolTipTextProtocol=mData.toolTipText_StringProtocol;		
		
		// The mailbox DAG mode comes from the data's left colour and bicolour flag.
		ledDAGColor=mData.ledMBXLeftColor;
		isMBXinDAG=mData.isMBXBiColor ;

		reseted = false;
	}

	/**
	 * Nom du type de mailzone
	 */
	public String toString()
	{
		return "Exchange 2013";
	}

}
