/*
 * Lays out one Quickr status row. set copies a QuickrData record into these fields and builds the
 * three tooltip texts. initComponents then reads those fields to place an up LED at the left, the
 * alias label after it, and a places LED with the total and error counts at the right. set must
 * therefore run before initComponents. reset clears the fields and removes every child, and
 * removeToolTip stops the three tooltips.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;

public class Quickr extends Row
{
	private static final long serialVersionUID = 1L;
	boolean ledUpChecked;
	boolean ledPlacesChecked;
	Color ledUpColor;
	Color ledPlacesColor;
	public String toolTipText_up = "";
	public String toolTipText_places = "";
	public String toolTipText_Alias = "";
	public String nbTotalPlaces = "";
	public String nbPlacesInError = "";

	/**
	 * The LEDs and tooltips are created once in the constructor; initComponents adds the LEDs
	 * again on each call, and reset takes them off through removeAll.
	 */
	private Led upLed;
	private Led placesLed;
	private ToolTip upLedTip;
	private ToolTip placesLedTip;
	private ToolTip aliasTip;

	// CONSTRUCTEUR
	public Quickr(GsxMonitor monit)
	{
	    super(monit);
	    upLed = new Led(monit);
	    placesLed = new Led(monit);
	    upLedTip = new ToolTip("", upLed);
	    placesLedTip = new ToolTip("", placesLed);
	    aliasTip = new ToolTip("", aliasLabel);
	}

	/*****************************************************************************
	  Permet d'initialiser les composants 
	 *****************************************************************************/
	public void initComponents()
	{
		// The row height minus 4 px is turned into points here and back into pixels for size, so
		// size is about height - 4 after truncation: height 24 at 96 dpi gives 15 pt, then 20 px.
		int ppp = Toolkit.getDefaultToolkit().getScreenResolution();
	    	int taillePolice = ((this.getBounds().height - 4)* 72) / ppp, size;

		Font font = new Font("police server", Font.PLAIN, super.getSizePolice());
		int hauteurCadre;
		Font font_statline = Led.getLedLabelFont(this.getBounds().height / 2);

		int posX, posY;
		int increm = (int)(5 * monitor.stat_double_reduction_X);
		
		size = (taillePolice * ppp) / 72;// en pixels
		// Uses a full size as the left reserve when there are fewer than 3 headers, otherwise half
		// of it.
		int wddleft = monitor.nbHeader < 3 ? size : size / 2;//largeur réservée à gauche
		hauteurCadre = (this.getBounds().height) /2;
		int widthLed = rec.height - hauteur3d * 2;
		// Rounds the LED side to the nearest multiple of 3: 10 goes to 11, then down to 9, while
		// 11 goes up to 12.
		if(widthLed % 3 != 0)
		{widthLed++;
			if(widthLed % 3 != 0)
			{widthLed -= 2;
				// on descend jusqu'au multiple de 3 inférieur
				while(widthLed % 3 != 0)
				{widthLed--;}
			}
		}
		

		//UP - alias - places
		posY = rec.height - hauteur3d - size;
		posX = rec.x + largeur3d;
		int posXright = rec.x + rec.width - largeur3d;
		int alias_size_right = posXright;

		// on place le Led Up
		upLed.set(ledUpChecked,ledUpColor,false,true, null, null);
		upLedTip.setToolTipText(toolTipText_up);
		add(upLed);
		upLed.setBounds(posX,hauteur3d, widthLed, widthLed);
		upLed.setSize(widthLed, widthLed);

		// on ajoute le label 'alias'
		posX += (int)(widthLed * monitor.stat_double_reduction_X) + increm;
		aliasLabel.setText(alias);
		aliasLabel.setFont(font);
		aliasLabel.setBackground(new Color(224,224,224));
		aliasTip.setToolTipText(toolTipText_Alias);

		add(aliasLabel);
		// The width given here is provisional; it is recomputed right after from the right edge,
		// and again once the places LED is placed so the label ends where that LED begins.
		aliasLabel.setBounds(upLed.getBounds().x + upLed.getBounds().width,
							 posY,
							 getFontMetrics(font).stringWidth(alias) + (int)(5 * monitor.stat_double_reduction_X),
							 size);

		alias_size_right -= size;
		aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y, alias_size_right - posX - size - size / 2,aliasLabel.getBounds().height);


		//Nb Places
		posX = posXright - (size + wddleft + 4 + 4)-(size + 3*increm); 
		// The reassignment comes after posX has used the earlier reserve; from here on the value
		// is the width of five digits, and the places LED is placed that far left of posX.
		wddleft = getFontMetrics(font_statline).stringWidth("99999");//la place necessaire pour le champ places user
		placesLed.set(ledPlacesChecked,ledPlacesColor,true,true,nbTotalPlaces,nbPlacesInError, this.getBounds().height /2, false);
		placesLedTip.setToolTipText(toolTipText_places);
		placesLed.setBackground(new Color(224,240,240));
		add(placesLed);
		placesLed.setBounds(posX - wddleft, hauteur3d, widthLed  + wddleft + this.getBounds().height / 2, widthLed);
		placesLed.setSize(widthLed, widthLed);
		// on ajuste la zone alias jusqu'au Led places
		aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y, placesLed.getBounds().x -  aliasLabel.getBounds().x, aliasLabel.getBounds().height);

		// Applies rec as this row's bounds once all the children are placed.
		setBounds(rec);
	}

	/*****************************************************************************
	  	Permet de supprimer les tooltip
	 *****************************************************************************/
	public void removeToolTip()
	{
		if(upLedTip != null) {upLedTip.kill();}
		if(aliasTip != null) {aliasTip.kill();}
		if(placesLedTip != null) {placesLedTip.kill();}
	}


	/*****************************************************************************
	  Permet de nettoyer le composant
	 *****************************************************************************/
	public void reset ()
	{
		// Marks the row as reseted and drops its children; a later set clears the flag before the
		// row is laid out again.
		pos=0;
		nbTotalPlaces = ""; nbPlacesInError = "";
		alias = null;
		ledUpColor = null;
		ledPlacesColor = null;
		rec.reshape(0, 0, 0, 0);
		reseted = true;
		removeAll();
	}

	/*****************************************************************************
	  	Permet mettre à jour le composant en lui passant un QuickrData
	 *****************************************************************************/
	public void set(QuickrData qlData)
	{
		pos = qlData.pos;
		realpos = qlData.realpos;  // position réelle (premier => 0)
		alias = qlData.alias;
		ledUpChecked = qlData.ledUpChecked;
		ledPlacesChecked = qlData.ledPlacesChecked;
		ledUpColor = qlData.ledUpColor;
		ledPlacesColor = qlData.ledPlacesColor;

		// Only the texts are stored here; initComponents hands them to the ToolTip objects.
		toolTipText_up = "Quickr information for " + alias + " - " + qlData.toolTipText_String0;
		toolTipText_Alias = "Quickr Alias - " + alias;
		toolTipText_places = "Quickr Users for " + alias + " - " + qlData.toolTipText_places;
		nbTotalPlaces = qlData.nbTotalPlaces;
		nbPlacesInError = qlData.nbPlacesInError;
		reseted = false;
	}
	public String toString()
	{
		return "Quickr";
	}
}
