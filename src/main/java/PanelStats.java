import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;
import java.util.Vector;

/**
 * Statistics panel: each addLine row has a left-aligned caption and three right-aligned value
 * labels (daily, weekly, monthly). setBase fills the values from a Properties resource.
 */
public class PanelStats extends Panel
{
	private static final long serialVersionUID = 1L;
	private int 		maxLengthLabel;
	/**
	 * label_Vector and key_Vector are parallel: entry i of one belongs to entry i of the other.
	 * addLine always appends three entries to each, in the order monthly, weekly, daily.
	 */
	private Vector 		label_Vector = new Vector(); 		// contient des objets Label
	private Vector 		key_Vector = new Vector(); 		// contient les clés associées aux Label
	private GsxMonitor 	monitor;
	private int 		offsetBugNetscape3 = 10;
	private int 		ecartComposant;
	/**
	 * Always equals the size of both vectors. reset and setBase use it as their loop bound.
	 */
	private int 		nbElement_int;				// permet de mémoriser le nbre de composants ajoutés
	private int 		ecartBord_int = 5;
	private int 		ecartCadre_int;
	/**
	 * Set by the constructor to ecartCadre_int, so the rows start below the title.
	 */
	private int 		label_Y;
	int width1stCol;
	int widthOthersColumns;
	int firstColOffset = 25;
	int nbColumns = 4;
	private int 		littleWidth_int;
	private int 		textFieldWidth_int;
	private int 		labelHeigth = 18;
	/**
	 * reshape shares the panel height among this many rows when it computes ecartComposant.
	 */
	private int 		nbMaxLigne_int = 11;	// nombre maximum de lignes affichées
	static int LARGETEXTFIELD = 0;
	static int SMALLTEXTFIELD = 1;
	/**
	 * When the resource cannot be located or read, every key is set to one of these markers so the
	 * two kinds of failure can be told apart.
	 */
	static String IO_EXC_LABEL_VALOUR_STR = "IOErr";// permet de differencier une ressource défaillante
	static String URL_EXC_LABEL_VALOUR_STR = "UrlErr";
	private Label title;
	Properties prop = new Properties();
	private ToolTip titleTip;
	private Label lblSla;
	private Label lblSla2;
	// CONSTRUCTEUR
	public PanelStats(GsxMonitor monit)
	{
	    monitor = monit;
	    // 15 px scaled by the vertical reduction, e.g. 0.8 gives 12 px.
	    ecartCadre_int = (int)(monitor.stat_double_reduction_Y * 15.);
	    label_Y = ecartCadre_int;
	    setBackground(Color.lightGray); // Permet d'effacer l'écriture (persistance)
	    setLayout(null);
	    // The first column gets 2 of nbColumns + 1 shares, divided by the horizontal reduction.
	    // Width 500 at reduction 1.0 gives 200, and the other columns get (500 - 225) / 3 = 91.
	    width1stCol = (int)(2 * bounds().width / (nbColumns + 1.0) / monitor.stat_double_reduction_X);
	    widthOthersColumns = (bounds().width - (width1stCol + firstColOffset)) / (nbColumns - 1);
	    title = new Label("Statistics");
	    add(title);
	    titleTip = new ToolTip("Statistics on mail routing", title);	
	    lblSla = new Label();
	    lblSla2 = new Label();
	}
	
	public void removeToolTip()
	{
		if(titleTip != null) {titleTip.kill();}
	}
	
	public void setWidth(int width1, int width2)
	{
		// Small fields are width1 / 1.5 scaled, e.g. width1 30 at reduction 1.0 gives 20.
		littleWidth_int = (int)(width1 / 1.5 * monitor.stat_double_reduction_X);	// Petit format
		textFieldWidth_int = (int)( width2 * monitor.stat_double_reduction_X);	// Grand format
	}
	
	/*****************************************************************************
	  Permet d'ajouter un composant
	 *****************************************************************************/
	public void addLine(String lab, String keyne, int typ)
	{
		int w=0;
		Font font;

		// From 1260 px wide a fixed 16-point font is used; below that, 11 points scaled by the
		// vertical reduction.
		if (monitor.currentWidth >= 1260)
			font = new Font("Sized", Font.PLAIN, 16);
		else
			font = new Font("Sized", Font.PLAIN, (int)(11. * monitor.stat_double_reduction_Y));

		Label labelputText = new Label(lab);
		labelputText.setAlignment(Label.LEFT);
		labelputText.setFont(font);
		w = getFontMetrics(font).stringWidth(lab);
		// Widen the first column to fit the caption plus a margin on each side; the other columns
		// shrink so the total width stays the same. A 150 px caption gives 160.
		if( w > width1stCol - 2 * ecartBord_int)
		{
		    width1stCol = w + 2 * ecartBord_int;
		    widthOthersColumns = (getBounds().width - (width1stCol + firstColOffset)) / (nbColumns - 1);
		}
		labelputText.reshape(ecartCadre_int, label_Y, w, labelHeigth);

		// Calcul de la taille en fonction de la fenêtre
		Label labelput = new Label();
		labelput.setAlignment(Label.RIGHT);
		labelput.setFont(font);
		
		Label labelputweek = new Label();
		labelputweek.setAlignment(Label.RIGHT);
		labelputweek.setFont(font);
		
		Label labelputday = new Label();
		labelputday.setAlignment(Label.RIGHT);
		labelputday.setFont(font);

		// la largeur du composant dépend du type de champ
		if( typ == LARGETEXTFIELD )
		    w = textFieldWidth_int;
		else
		    w = littleWidth_int;
	
		int x1, x2, x3;
		// Value fields are placed from the right edge, monthly first, then weekly and daily one
		// column further left each. Width 500, w 40 and columns of 91 give x3 455, x2 364, x1 273.
		x3 = bounds().width -ecartBord_int -w;
		x2 = x3 -widthOthersColumns;
		x1 = x2 -widthOthersColumns;
		labelput.reshape(x3, label_Y, w, labelHeigth);
		labelputweek.reshape(x2, label_Y, w, labelHeigth);
		labelputday.reshape(x1, label_Y, w, labelHeigth);

		// on n'ajoute les composants que si la ligne est complète (avec un texte)
		if( lab != null && !lab.equals(""))
		{
		    add(labelputText);
		    add(labelput);
		    add(labelputweek);
		    add(labelputday);
		}
		// Note : si je n'ai pas de texte, ces incréments sont utiles
		label_Y += (labelHeigth + ecartComposant);

		// on rajoute une composant de type Label dans le Vector
		label_Vector.addElement(labelput);
		// These are appended even when the row is not shown, so indices in both vectors stay
		// aligned.
		key_Vector.addElement( (keyne + "monthly") );
		nbElement_int++;	// le nb de composants affichés
		label_Vector.addElement(labelputweek);
		key_Vector.addElement( (keyne + "weekly") );
		nbElement_int++;	// le nb de composants affichés
		label_Vector.addElement(labelputday);
		key_Vector.addElement( (keyne + "daily") );
		nbElement_int++;	// le nb de composants affichés
	}

	/*****************************************************************************
	  Permet d'ajouter la ligne SLA1
	 *****************************************************************************/
	public void addSla()
	{
		Font font;

		if (monitor.currentWidth >= 1260)
			font = new Font("Sized", Font.BOLD, 16);
		else
			font = new Font("Sized", Font.BOLD, (int)(11. * monitor.stat_double_reduction_Y));

		// The SLA line sits inside the frame, two margins in from each side, centred.
		int x = 2 * ecartBord_int;
		
		lblSla.setAlignment(Label.CENTER);
		lblSla.setFont(font);
		int w = bounds().width - 4 * ecartBord_int;
	
		lblSla.reshape(x, label_Y, w, labelHeigth);
		add(lblSla);

		label_Y += (labelHeigth + ecartComposant);
	}

	/*****************************************************************************
	  Permet d'ajouter la ligne SLA2
	 *****************************************************************************/
	public void addSla2()
	{
		Font font;

		if (monitor.currentWidth >= 1260)
			font = new Font("Sized", Font.BOLD, 16);
		else
			font = new Font("Sized", Font.BOLD, (int)(11. * monitor.stat_double_reduction_Y));

		int x = 2 * ecartBord_int;
		
		lblSla2.setAlignment(Label.CENTER);
		lblSla2.setFont(font);
		int w = bounds().width - 4 * ecartBord_int;
	
		lblSla2.reshape(x, label_Y, w, labelHeigth);
		add(lblSla2);

		label_Y += (labelHeigth + ecartComposant);
	}

	/*****************************************************************************
	  Cadre et titre... (on cache aussi "l'écriture" suivant le nouveau panel)
	 *****************************************************************************/
	public void paint (Graphics g)
	{
		Rectangle bounds = bounds();
		Font titleFont = new Font("Title Font", g.getFont().getStyle() | Font.BOLD, monitor.currentWidth >= 1260 ? 16 : (int)(g.getFont().getSize() * monitor.stat_double_reduction_Y) );
		int len_str, height, x;

		// on trace le cadre
		Graph.afficheCadreTitre(g, ecartBord_int, ecartBord_int, bounds.width - ecartBord_int, bounds.height - ecartBord_int);

		// on trace le titre en gras
		height = getFontMetrics(titleFont).getHeight();
		len_str = getFontMetrics(titleFont).stringWidth("Statistics");
		title.setFont(titleFont);
		title.setForeground(Color.blue.darker());
		// The title is vertically centred near the top frame line, so the line runs behind the
		// text.
		title.setBounds(ecartBord_int + 10, ecartBord_int - height/2 + 2, len_str + 5, height);
		
		// Column separators are drawn at the first column boundary, then one widthOthersColumns
		// apart each.
		x = width1stCol + firstColOffset;
		int y1 = ecartBord_int * 2;
		int h = bounds.height - 4 * ecartBord_int;
		Graph.drawVerticalLine(x, y1, h, g);
		x += widthOthersColumns;
		Graph.drawVerticalLine(x, y1, h, g);
		x += widthOthersColumns;
		Graph.drawVerticalLine(x, y1, h, g);
		// The header underline sits just below the first row. It is drawn only when the horizontal
		// reduction is above 0.7.
		y1 = ecartBord_int * 2 - 1 + labelHeigth + ecartComposant;
		int l = bounds.width - 4 * ecartBord_int;
		x = ecartBord_int * 2;
		if (monitor.stat_double_reduction_X > 0.7)
			Graph.drawHorizontalLine(x, y1, l, g);

		Font font = g.getFont();
		// Temporary bold font for the headers; the caller's font is restored once they are drawn.
		g.setFont(new Font("Temporary Font", Font.BOLD, (int)(11. * monitor.stat_double_reduction_X)));
		y1 -= labelHeigth / 2;
		String header1 = "       Daily";// 7 spaces
		String header2 = "         Weekly";// 9 spaces
		String header3 = "           Monthly";// 11 spaces
		
		// Leading spaces push each header toward its right-aligned values. Narrower reductions use
		// fewer spaces, and below 0.61 the values set for below 0.7 are overridden again.
		if (monitor.stat_double_reduction_X == 1.0)
		    header1 = " " + header1;
		
		if (monitor.stat_double_reduction_X < 0.7)
		{
		    header1 = "  Daily";// 2 spaces
		    header2 = "     Weekly";// 5 spaces
		    header3 = "         Monthly";// 9 spaces
		}
		if (monitor.stat_double_reduction_X < 0.61)
		{
		    header2 = "    Weekly";// 4 spaces
		    header3 = "       Monthly";// 7 spaces
		}
		// Each header starts at its column boundary, pulled left by 11 points scaled.
		x += (int)(width1stCol + firstColOffset - 11. * monitor.stat_double_reduction_Y);
		g.drawString(header1, x, y1);
		x += (int)(widthOthersColumns - 11. * monitor.stat_double_reduction_Y);
		g.drawString(header2, x, y1);
		x += (int)(widthOthersColumns - 11. * monitor.stat_double_reduction_Y);
		g.drawString(header3, x, y1);
		g.setFont(font);
	}

	/*****************************************************************************
	  Permet de redimensionner le panel 
	 *****************************************************************************/
	public void reshape (int x, int y, int width, int height)
	{
		// redimensionnement à anticipé pour le prochain repaint
		ecartComposant = (height - 2 * ecartBord_int - ecartCadre_int - labelHeigth * nbMaxLigne_int) / nbMaxLigne_int;
		// The gap above splits the height left after the margins, the first row's offset and 11
		// rows of 18 px: height 300 gives (300 - 10 - 15 - 198) / 11 = 7 px. Only rows added after
		// this call use it.
		super.reshape(x, y, width, height);
	}
	
	/*****************************************************************************
	  Permet de relancer l'affichage avec les données propre à ce domaine
	 *****************************************************************************/
	public void reset(URL codeBase, String pathName, String base)
	{
		// On Reinitialise les propriétés
		prop.clear();
		InputStream is = null;
		// on charge les propriétés depuis la ressource
		try
		{
			// pathName is resolved relative to codeBase.
			URL url = new URL(codeBase, pathName);
			is = url.openStream();
			prop.load(is);
			is.close(); 
		}
		// on avertit qu'il y a un pb de localisation (context)
		catch ( MalformedURLException e)
		{
			// on positionne le message d'erreur
			String prefix = "mr." + base + ".";
			// Every key this panel reads, under the prefix "mr.<base>.", gets the marker.
			for(int i = 0; i < nbElement_int; i++)
			{
				prop.put( prefix + key_Vector.elementAt(i),URL_EXC_LABEL_VALOUR_STR);
			}
		}
		// on avertit qu'il y a un pb avec les stream (accès au serveur)
		catch ( IOException e)
		{
			try { if (is != null) is.close(); } catch (IOException e2) {}
			// on positionne le message d'erreur
			String prefix = "mr." + base + ".";
			for(int i = 0; i < nbElement_int; i++)
			{
				prop.put( prefix + key_Vector.elementAt(i),IO_EXC_LABEL_VALOUR_STR);
			}
		}
		// The labels are refreshed whether or not the load succeeded.
		setBase(base);
	}

	/*****************************************************************************
	 			Permet de mettre à jour les label
	*****************************************************************************/
	public void setBase(String base)
	{
		// Par précaution
		try
		{
			// on affiche les SLA calculés à partir du cycle
			String prefix = "mr." + base + ".";
			// If cycle is missing or not an integer, the SLA labels keep their text and the value
			// labels below are still updated.
			String cycle = prop.getProperty(prefix +"cycle");
			try
			{
				int c = Integer.parseInt(cycle);
				lblSla.setText("SLA1 = ( " + cycle + " minutes )");
				// SLA2 is twice the cycle, e.g. cycle 15 shows 30.
				lblSla2.setText("SLA2 = ( 2 x SLA1 = " + (2*c) + " minutes )");
			}
			catch (NumberFormatException e)
			{
			}
			// on met à jour le domaine si besoin
			for(int i = 0; i < nbElement_int; i++)
			{
				if( label_Vector.elementAt(i) instanceof Label)
				{
					// A missing key gets "n/a" first. For the four daily keys, the unsuffixed
					// property replaces that default when it exists.
					if( prop.containsKey( prefix + key_Vector.elementAt(i)) == false)
					{
						// on positionne le message par défaut
						prop.put( prefix + key_Vector.elementAt(i),"n/a");
						String key = (String)key_Vector.elementAt(i);
						String keyRaw = prefix + key;

						// les valeurs journalières reprennent la propriété sans suffixe si elle existe
						if( key.equals("avgRoutTimedaily") && prop.containsKey( prefix + "avgRoutTime"))
						{ prop.put( keyRaw, prop.getProperty(prefix + "avgRoutTime"));}
						else if( key.equals("maxRoutTimedaily") && prop.containsKey( prefix + "maxRoutTime"))
						{ prop.put( keyRaw, prop.getProperty( prefix + "maxRoutTime"));}
						else if( key.equals("nbOkCntdaily") && prop.containsKey( prefix + "nbOkCnt"))
						{ prop.put( keyRaw, prop.getProperty( prefix + "nbOkCnt"));}
						else if( key.equals("nbKoCntdaily") && prop.containsKey( prefix + "nbKoCnt"))
						{ prop.put( keyRaw, prop.getProperty( prefix + "nbKoCnt"));}
					}
					
					// on modifie l'affichage des attributs
					String puttext = prop.getProperty(prefix + key_Vector.elementAt(i));
					// -1 is shown as "n/a".
					if (puttext.equals("-1")) puttext = "n/a";
					// si pas de param, on met une chaine vide
					if(puttext == null) puttext = "";
					( (Label)label_Vector.elementAt(i)).setText(puttext);
				}
			}
			// Repaint at once only while the panel has a graphics context.
			Graphics g = getGraphics();
			if( g != null) { update(g); g.dispose(); }
		}
		catch (Exception ex)
		{
		}
	}

}
