import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.util.Vector;

/**
 * 
 * La table derriere laquelle on a un scrollbar
 * 
 */

public class DatabaseFrame extends Panel
{

	private static final long serialVersionUID = 1L;
	private int heightLine; // taille en pixel d'une ligne
	private int sideLengthCheckBox;
	private Scrollbar scroll;
	private Vector tableImage_vector = new Vector();
	private int nbLinePrintable; // nombre de ligne visible
	private int NBLINEMAX_INT;
	private boolean dessinGrille_boolean = true;
	boolean firstInit = true;
	private int nbEntry_int; //nombre d entree
	private int lineToDisplay; // premiere ligne visible de la grille
	public static final int LEFT = 0;
	public static final int CENTER = 1;
	public static final int RIGHT = 2;
	private int pointeur; // pixel ou stocker la ligne suivante dans la liste
	private Panel headerPanel; // la panel qui contient les headerInfoVector
	private Panel gridPanel; // le panel qui contient les ligne
	private Panel mainPanel; // la panel qui contient le header et la grille
	private Vector columSizeVector = new Vector(); // taille en pourcentage de la cellule correspondante
	private Vector headerInfoVector = new Vector(); // les icones ou les labels qui faut mettre dans la table
	private Vector rowVector = new Vector(); // la liste des row du tableau
	private Vector columAlignmentVector = new Vector(); // le vecteur qui indique comment s'aligne la data
	private Vector headerVector = new Vector(); // les DatabaseHeader des headerInfoVector
	private int nbColum; // le nombre de colones de la grille
	private Font rowFont; // la police des strings des rows
	private Font headerFont; // la police des headers
	private int lineWidth = 2; // la largeur des lines par defaut elle vaut 2 pixels
	private GsxMonitor monitor;

	
	/*
	 * Classe de chaque ligne
	 */

	private static class GridRow extends Panel
	{
		
		private DatabaseFrame owner;
		private Image img;
		private String time;
		private String name;
		private String title;
		private boolean check = false;
		private boolean conflictReport = false;
		private boolean addDocument = false;
		private boolean detailInfo = false;
		private String masterServer;	
		private String cycleDuration;

		public GridRow(DatabaseFrame table, Image img, String name, String title)
		{
			this.owner = table;
			check = false;
			conflictReport = false;
			addDocument = false;
			detailInfo = false;
			setBackground(Color.white);
			this.img = img;
			this.name = name;
			this.title = title;
		}

		public GridRow(DatabaseFrame table, boolean check, String name, String title)
		{
			this.owner = table;
			this.check = false;
			conflictReport = false;
			addDocument = false;
			detailInfo = false;
			setBackground(Color.white);

			this.check = check;
			this.name = name;
			this.title = title;
		}

		public GridRow(DatabaseFrame table, boolean check, String name, String title, boolean conflictReport,
				boolean addDocument, boolean detailInfo)
		{
			this.owner = table;
			this.check = false;
			this.conflictReport = false;
			this.addDocument = false;
			this.detailInfo = false;
			setBackground(Color.white);
			this.check = check;
			this.name = name;
			this.title = title;
			this.conflictReport = conflictReport;
			this.addDocument = addDocument;
			this.detailInfo = detailInfo;
		}

		public GridRow(DatabaseFrame table, boolean check, String name, String title, boolean conflictReport,
				boolean addDocument, boolean detailInfo, String masterServer, String duration)
		{
			this.owner = table;
			this.check = false;
			this.conflictReport = false;
			this.addDocument = false;
			this.detailInfo = false;
			setBackground(Color.white);
			this.check = check;
			this.name = name;
			this.title = title;
			this.conflictReport = conflictReport;
			this.addDocument = addDocument;
			this.detailInfo = detailInfo;
			this.masterServer = masterServer;
			this.cycleDuration = duration;
		}

		public GridRow(DatabaseFrame table, Image img, String time, String name, String title)
		{
			this.owner = table;
			check = false;
			conflictReport = false;
			addDocument = false;
			detailInfo = false;
			setBackground(Color.white);
			this.img = img;
			this.time = time;
			this.name = name;
			this.title = title;
		}

		public void paint(Graphics g)
		{
			// This local check is the vertical offset of the checkboxes and hides the boolean
			// field of the same name, which is read as this.check. With the grid off it stays 0,
			// so checkboxes sit at the top of the row.
			int check = 0, yTitre = 0;

			if (owner.rowFont != null)
			{
				g.setFont(owner.rowFont);
			}
			else
			{
				g.setFont(new Font("row font", g.getFont() .getStyle(), (int) (g.getFont().getSize() * owner.monitor.stat_double_reduction_Y)));
			}

			if (owner.dessinGrille_boolean)
			{
				if (owner.lineWidth == 1)
				{
					// The top edge is drawn at y = -1, outside the row, so neighbouring rows show
					// a single separating line.
					g.drawRect(0, -1, getBounds().width - 1, getBounds().height);
					// Centres the checkbox vertically. For heightLine 20 and side 12 this is
					// (20-12-1)/2 = 3; the 2 pixel branch gives (20-12)/2 = 4.
					check = (owner.heightLine - owner.sideLengthCheckBox - 1) / 2;
				}
				else
				{
					g.drawRect(0, 0, getBounds().width - 1, getBounds().height - 1);
					check = (owner.heightLine - owner.sideLengthCheckBox) / 2;
				}
			}

			int posi = 0;
			// Text baseline. For heightLine 20 and font size 12: (20-12)/2 + 12 - 2 = 14.
			yTitre = (owner.heightLine - g.getFont().getSize()) / 2 + g.getFont().getSize() - 2;
			if ( this.img == null)
			{

				// Without an image, column 0 holds a checkbox centred in it. At 20% of 500 pixels
				// with side 12: (100-12)/2 = 44.
				int m = (((Integer) owner.columSizeVector.elementAt(0)).intValue() * owner.headerPanel.getBounds().width / 100 - owner.sideLengthCheckBox) / 2;
				// on dessine le champ
				Graph.afficheCadreCheck(g, m, check, owner.sideLengthCheckBox, owner.sideLengthCheckBox, this.check);
			}
			else
			{
				int w = this.img.getWidth(null);
				int h = this.img.getHeight(null);
				// Image at a scaled x of 10, centred vertically: a 16 pixel image in a 20 pixel
				// row goes at y = 2. getWidth and getHeight return -1 while the image is not yet
				// loaded.
				g.drawImage( this.img, (int) (10.0 * owner.monitor.stat_double_reduction_X), (owner.heightLine - h) / 2, null);
				if ( this.time != null)
					g.drawString(time, (int) (10.0 * owner.monitor.stat_double_reduction_X) + w + (int) (5.0 * owner.monitor.stat_double_reduction_X), yTitre);
			}
			int column = 0;
			int i;
			FontMetrics fm;
			fm = g.getFontMetrics();
			int j = posi;
			// Column boundaries are taken from the header panel width so grid lines line up with
			// the header cells.
			posi = j + ((Integer) owner.columSizeVector.elementAt(column)).intValue() * owner.headerPanel.getBounds().width / 100;
			if (owner.dessinGrille_boolean)
				for (i = 0; i < owner.lineWidth; i++)
					g.drawLine(posi + i, 0, posi + i, owner.heightLine);
			int wa = 0;
			// The alignment looked up is that of the next column, the one whose left edge is posi.
			// CENTER centres, RIGHT right-aligns, anything else left-aligns.
			switch (((Integer) owner.columAlignmentVector.elementAt(column + 1)).intValue())
			{
				case CENTER : // centrer
					wa = posi + (((Integer) owner.columSizeVector.elementAt(1)).intValue() * getBounds().width / 100 - fm.stringWidth(this.name)) / 2 - 1;
					break;
				case RIGHT : // droite
					wa = posi + ((Integer) owner.columSizeVector.elementAt(1)).intValue() * getBounds().width / 100 - fm.stringWidth(this.name) - (int) (5.0 * owner.monitor.stat_double_reduction_X);
					break;
				default : // left
					wa = posi + (int) (2.0 * owner.monitor.stat_double_reduction_X);
			}
			if ( this.name != null)
			{
				// A separate clipped Graphics keeps long text from spilling into the next column;
				// it is disposed so the clip does not affect later drawing.
				Graphics g0 = g.create();
				g0.clipRect(posi, 0, ((Integer) owner.columSizeVector.elementAt(1)).intValue() * getBounds().width / 100 - 5, owner.heightLine);
				g0.setFont(g.getFont());
				g0.drawString( this.name, wa, yTitre);
				g0.dispose();
			}
			column++;
			j = posi;
			posi = j + ((Integer) owner.columSizeVector.elementAt(column)).intValue() * owner.headerPanel.getBounds().width / 100;
			if (owner.dessinGrille_boolean)
				for (i = 0; i < owner.lineWidth; i++)
					g.drawLine(posi + i, 0, posi + i, owner.heightLine);
			switch (((Integer) owner.columAlignmentVector.elementAt(column + 1)).intValue())
			{
				case CENTER : // centrer
					wa = posi + (((Integer) owner.columSizeVector.elementAt(2)).intValue() * getBounds().width / 100 - fm.stringWidth( this.title)) / 2 - 1;
					break;
				case RIGHT : // droite
					wa = posi + ((Integer) owner.columSizeVector.elementAt(2)).intValue() * getBounds().width / 100 - fm.stringWidth( this.title) - (int) (5.0 * owner.monitor.stat_double_reduction_X);
					break;
				default : // left
					wa = posi + (int) (5.0 * owner.monitor.stat_double_reduction_X);
			}
			if ( this.title != null)
			{
				Graphics g0 = g.create();
				g0.clipRect(posi, 0, ((Integer) owner.columSizeVector.elementAt(2)).intValue() * owner.headerPanel.getBounds().width / 100, owner.heightLine);
				g0.setFont(g.getFont());
				g0.drawString( this.title, wa, yTitre);
				g0.dispose();
			}
			column++;
			// la premiere colonne (case ou image) compte aussi
			if (column + 1 >= owner.nbColum)
				return;
			j = posi;
			posi = j + ((Integer) owner.columSizeVector.elementAt(column)).intValue() * owner.headerPanel.getBounds().width / 100;
			if (owner.dessinGrille_boolean)
				for (i = 0; i < owner.lineWidth; i++)
					g.drawLine(posi + i, 0, posi + i, owner.heightLine);
			switch (((Integer) owner.columAlignmentVector.elementAt(column + 1)).intValue())
			{
				case CENTER : // centrer
					wa = posi + (((Integer) owner.columSizeVector.elementAt(3)).intValue() * getBounds().width / 100 - fm.stringWidth(this.masterServer)) / 2 - 1;
					break;
				case RIGHT : // droite
					wa = posi + ((Integer) owner.columSizeVector.elementAt(3)).intValue() * getBounds().width / 100 - fm.stringWidth(this.masterServer) - (int) (5.0 * owner.monitor.stat_double_reduction_X);
					break;
				default : // left
					wa = posi + (int) (5.0 * owner.monitor.stat_double_reduction_X);
			}

			if ( this.masterServer != null)
			{
				Graphics g0 = g.create();
				g0.clipRect(posi, 0, ((Integer) owner.columSizeVector.elementAt(3)).intValue() * owner.headerPanel.getBounds().width / 100, owner.heightLine);
				g0.setFont(g.getFont());
				g0.drawString( this.masterServer, wa, yTitre);
				g0.dispose();
			}
			column++;

			if (column + 1 >= owner.nbColum)
				return;
			j = posi;
			posi = j + ((Integer) owner.columSizeVector.elementAt(column)).intValue() * owner.headerPanel.getBounds().width / 100;
			if (owner.dessinGrille_boolean)
				for (i = 0; i < owner.lineWidth; i++)
					g.drawLine(posi + i, 0, posi + i, owner.heightLine);
			switch (((Integer) owner.columAlignmentVector.elementAt(column + 1)).intValue())
			{
				case CENTER : // centrer
					wa = posi + (((Integer) owner.columSizeVector.elementAt(4)).intValue() * getBounds().width / 100 - fm.stringWidth(this.cycleDuration)) / 2 - 1;
					break;
				case RIGHT : // droite
					wa = posi + ((Integer) owner.columSizeVector.elementAt(4)).intValue() * getBounds().width / 100 - fm.stringWidth(this.cycleDuration) - (int) (5.0 * owner.monitor.stat_double_reduction_X);
					break;
				default : // left
					wa = posi + (int) (5.0 * owner.monitor.stat_double_reduction_X);
			}

			if ( this.cycleDuration != null)
			{
				Graphics g0 = g.create();
				g0.clipRect(posi, 0, ((Integer) owner.columSizeVector.elementAt(4)).intValue() * owner.headerPanel.getBounds().width / 100, owner.heightLine);
				g0.setFont(g.getFont());
				g0.drawString( this.cycleDuration, wa, yTitre);
				g0.dispose();
			}

			column++;
			if (column + 1 >= owner.nbColum)
				return;
			// conflit
			j = posi;
			posi = j + ((Integer) owner.columSizeVector.elementAt(column)).intValue() * owner.headerPanel.getBounds().width / 100 + 2;
			if (owner.dessinGrille_boolean)
				for (i = 0; i < owner.lineWidth; i++)
					g.drawLine(posi + i, 0, posi + i, owner.heightLine);
			// posi is added so the checkbox is centred inside this column rather than from the
			// row's left edge.
			int m = (((Integer) owner.columSizeVector.elementAt(5)).intValue() * owner.headerPanel.getBounds().width / 100 - owner.sideLengthCheckBox) / 2 + posi + 1;
			Graph.afficheCadreCheck(g, m, check, owner.sideLengthCheckBox, owner.sideLengthCheckBox, this.conflictReport);
			column++;
			if (column + 1 >= owner.nbColum)
				return;
			j = posi;
			posi = j + ((Integer) owner.columSizeVector.elementAt(column)).intValue() * owner.headerPanel.getBounds().width / 100;
			if (owner.dessinGrille_boolean)
				for (i = 0; i < owner.lineWidth; i++)
					g.drawLine(posi + i, 0, posi + i, owner.heightLine);
			m = (((Integer) owner.columSizeVector.elementAt(6)).intValue() * owner.headerPanel.getBounds().width / 100 - owner.sideLengthCheckBox) / 2 + posi + 1;
			Graph.afficheCadreCheck(g, m, check, owner.sideLengthCheckBox, owner.sideLengthCheckBox, this.addDocument);
			column++;
			if (column + 1 >= owner.nbColum)
				return;
			j = posi;
			posi = j + ((Integer) owner.columSizeVector.elementAt(column)).intValue() * owner.headerPanel.getBounds().width / 100;
			if (owner.dessinGrille_boolean)
				for (i = 0; i < owner.lineWidth; i++)
					g.drawLine(posi + i, 0, posi + i, owner.heightLine);
			m = (((Integer) owner.columSizeVector.elementAt(7)).intValue() * owner.headerPanel.getBounds().width / 100 - owner.sideLengthCheckBox) / 2 + posi + 1;
			Graph.afficheCadreCheck(g, m, check, owner.sideLengthCheckBox, owner.sideLengthCheckBox, this.detailInfo);
		}
	}
	/*
	 * Les en-tetes des colonnes.
	 */

	private static class DatabaseHeader extends Panel
	{
		
		private DatabaseFrame owner;
		int numHeader;
		private int fontSize;
		private Label headerLab;
		private Font titleFont;
		private int hauteur3d;
		private IconButton headerIcon;
		private ToolTip iconTip;
		private ToolTip labelTip;

		public DatabaseHeader(DatabaseFrame grid, int num)
		{
			this.owner = grid;
			fontSize = (int) (12.0 * owner.monitor.stat_double_reduction_Y);
			titleFont = new Font("HeaderFont", Font.BOLD, fontSize);
			hauteur3d = 2;
			numHeader = num;
			// A null entry leaves the header empty and a String becomes a label. Anything else is
			// cast to Image, which the addColum methods guarantee.
			Object obj = grid.headerInfoVector.elementAt(num);
			if (obj != null)
			{
				if (obj instanceof String)
				{
					headerLab = new Label((String) obj);
					headerLab.setFont( (grid.headerFont == null) ? titleFont : grid.headerFont);
					add(headerLab);
				}
				else
				{
					headerIcon = new IconButton((Image) obj);
					add(headerIcon);
				}
			}
		}

		public void setTip(String toolTip)
		{
			// An icon header takes the tip in preference to a label; a header with neither gets no
			// tip.
			if (headerIcon != null)
			{
				iconTip = new ToolTip(toolTip, headerIcon);
			}
			else if (headerLab != null)
			{
				labelTip = new ToolTip(toolTip, headerLab);
			}

		}

		public void removeTip()
		{
			if (iconTip != null)
			{
				iconTip.kill();
			}
			if (labelTip != null)
			{
				labelTip.kill();
			}
		}

		public void paint(Graphics g)
		{
			if (headerLab != null)
			{
				// The label is centred horizontally and placed against the bottom, above the
				// hauteur3d border.
				headerLab.setBounds( (getBounds().width - getFontMetrics(headerLab.getFont()).stringWidth(headerLab.getText())) / 2, getBounds().height - getFontMetrics(headerLab.getFont()).getHeight() - hauteur3d, headerLab.getBounds().width, getFontMetrics(headerLab.getFont()).getHeight());

			}
			else if (headerIcon != null)
			{
				headerIcon.setBounds(3, 3, getBounds().width - 3, getBounds().height - 3);
			}

			Graph.afficheBouton(g, 0, 0, getBounds().width, getBounds().height);
		}
	}

	/*
	 * CONSTRUCTEUR
	 */

	public DatabaseFrame(GsxMonitor ecran)
	{
		this.monitor = ecran;
		// With a Y reduction of 1.0 rows are 20 pixels, checkboxes 12, and the scrollbar starts
		// with 10 visible lines.
		heightLine = (int) (20.0 * monitor.stat_double_reduction_Y); // taille en pixel 
		sideLengthCheckBox = (int) (12.0 * monitor.stat_double_reduction_Y);
		NBLINEMAX_INT = (int) (10.0 * monitor.stat_double_reduction_Y); // nombre de ligne visible au depart
		// On cree la panel de la table
		firstInit = true;
		setLayout(new BorderLayout());
		// Creation du panel principal qui contient la headerPanel et la gridPanel
		mainPanel = new Panel( new BorderLayout());
		// Creation du panel qui va contenir les headers
		headerPanel = new Panel();
		headerPanel.setLayout( null);
		headerPanel.setVisible( false);
		mainPanel.add( headerPanel, "North");
		headerPanel.setVisible( true);
		// panel contenant la grille
		gridPanel = new Panel();
		gridPanel.setLayout( null);
		gridPanel.setBackground( Color.white);
		gridPanel.setVisible( false);
		mainPanel.add( gridPanel, "Center");
		gridPanel.setVisible( true);
		mainPanel.setVisible( false);
		add( mainPanel, "Center");
		mainPanel.setVisible( true);
	}

	/*
	 * Fixe la taille des lignes
	 */

	public void setLineHeight(int height)
	{
		// The given height is scaled like the default; it takes effect on the next initComponents.
		heightLine = (int) (height * monitor.stat_double_reduction_Y);
	}

	/*
	 * Fixe le type de police d'ecriture de la gridPanel
	 */

	public void setRowFont(Font font)
	{
		this.rowFont = font;
	}

	/*
	 * Fixe le type de police d'ecriture du titre
	 */

	public void setHeaderFont(Font font)
	{
		this.headerFont = font;
	}

	/*
	 * Fixe la largeur des traits de la grille
	 */

	public void setLineWidth(int width)
	{
		this.lineWidth = width;

	}

	/*
	 * Fixe le champ toolTip de la DatabaseHeader "indice". 
	 */

	public void setTip(int indice, String toolTip)
	{
		((DatabaseHeader) headerVector.elementAt(indice)).setTip(toolTip);
	}

	public void removeToolTips()
	{
		if ( this.headerVector != null)
		{
			DatabaseHeader header;
			for (int i = 0; i < this.headerVector.size(); i++)
			{
				header = (DatabaseHeader) this.headerVector.elementAt(i);
				if (header != null)
				{
					header.removeTip();
				}
			}
		}
	}

	/*
	 * Les conditions d'ajout des scroll bar sont satisfaite  : on les ajoutes ou on vire selon ce qui s'est passe
	 */

	private void checkValidateEntry()
	{
		// nbLinePrintable is only computed in initComponents and stays 0 before the first call.
		// Until then any entry makes the scrollbar appear.
		if ( this.nbEntry_int > this.nbLinePrintable)
		{
			if ( scroll == null)
			{
				lineToDisplay = 0;
				// The visible amount is NBLINEMAX_INT, not nbLinePrintable; the maximum is the
				// entry count.
				scroll = new Scrollbar( Scrollbar.VERTICAL, 0, NBLINEMAX_INT, 0, nbEntry_int);
				add( scroll, "East");
			}
			else
			{
				// on ne met à jour que si ca vaut le coup
				lineToDisplay = 0;
				// The current value and visible amount are kept; only the maximum follows the new
				// entry count.
				if ( nbEntry_int != scroll.getMaximum())
				{
					scroll.setValues( scroll.getValue(), scroll.getVisibleAmount(), 0, nbEntry_int);
				}
			}
		}
		else
		{
			if ( scroll != null)
			{
				remove(scroll);
				scroll = null;
			}
		}
	}

	/*
	 * Ajoute une ligne avec une case a cocher a la grille
	 */

	public void addEntry(boolean entryToCheck, String text1, String text2)
	{
		// nbEntry_int is kept equal to the size of rowVector, and the scrollbar is re-evaluated
		// after each row is added.
		nbEntry_int++;
		GridRow gridRow = new GridRow(this, entryToCheck, text1, text2);
		rowVector.addElement(gridRow);
		checkValidateEntry();
	}

	public void addEntry(boolean entryToCheck, String text1, String text2, boolean conflit, boolean result, boolean information)
	{
		nbEntry_int++;
		GridRow gridRow = new GridRow(this, entryToCheck, text1, text2, conflit, result, information);
		rowVector.addElement(gridRow);
		checkValidateEntry();
	}

	public void addEntry(boolean entryToCheck, String text, String text2, String masterServer, boolean conflit, boolean result, boolean information, String duration)
	{
		nbEntry_int++;
		GridRow gridRow = new GridRow(this, entryToCheck, text, text2, conflit, result, information, masterServer, duration);
		rowVector.addElement(gridRow);
		checkValidateEntry();
	}

	/*
	 * Ajoute l'element "Image image" a la grille
	 */

	public void addEntry(Image image, String name, String title)
	{
		nbEntry_int++;
		GridRow gridRow = new GridRow(this, image, name, title);
		rowVector.addElement(gridRow);
		checkValidateEntry();
	}

	/*
	 * Ajoute une ligne avec image et heure a la grille
	 */

	public void addEntry(Image image, String temps, String name, String title)
	{
		nbEntry_int++;
		GridRow gridRow = new GridRow(this, image, temps, name, title);
		rowVector.addElement(gridRow);
		checkValidateEntry();
	}

	/*
	 * Ajoute une ligne avec l'image gardee a l'indice "index" et l'heure a la grille
	 */

	public void addEntry(int index, String temps, String name, String title)
	{
		nbEntry_int++;
		// The index must refer to an image already stored with addImage, otherwise elementAt
		// throws ArrayIndexOutOfBoundsException.
		GridRow gridRow = new GridRow(this, (Image) tableImage_vector.elementAt(index), temps, name, title);
		rowVector.addElement(gridRow);
		checkValidateEntry();
	}

	/*
	 * Indique la fin de l'ajout d'entree et va tout dessiner
	 */

	public void initComponents()
	{
		// Every call clears both fonts, so fonts given through setRowFont or setHeaderFont before
		// this call are lost and rows fall back to the scaled default font.
		rowFont = null;
		headerFont = null;
		pointeur = 0; // position de dessin reinitialise
		// remise a zero
		gridPanel.removeAll();
		// On change la taille de la panel
		gridPanel.setBounds( 0, 0, getBounds().width, getBounds().height);
		// Integer division, so a partial row at the bottom is not counted: with a height of 210
		// and heightLine 20 this gives 10. heightLine must be non-zero or this throws
		// ArithmeticException.
		nbLinePrintable = gridPanel.getBounds().height / heightLine;

		if ( scroll != null)
		{
			scroll.setValues( scroll.getValue(),  scroll.getVisibleAmount(),  0,  nbEntry_int);
		}

		// Only the visible slice of rows becomes components. With 30 rows, lineToDisplay 5 and
		// nbLinePrintable 10, rows 5 to 14 are placed at y = 0, 20, ..., 180.
		for (int i = lineToDisplay; (i < (lineToDisplay + nbLinePrintable)) && (i < rowVector.size()); i++)
		{
			Component component = (GridRow) rowVector.elementAt(i);
			// Position du composant courant
			component.setBounds( 0, pointeur, gridPanel.getBounds().width, heightLine);
			component.setVisible( false);
			gridPanel.add(component);
			component.setVisible( true);
			pointeur = pointeur + heightLine;
		}

		// Headers are built only on the first call. Their widths depend on whether the scrollbar
		// existed at that moment and are not recomputed on later calls.
		if (firstInit)
		{
			initHeader();
		}
		firstInit = false;
		mainPanel.doLayout();
	}

	/*
	 * Ajout une colum sur la panel headerPanel et sur la panel gridPanel
	 */

	public void addColum(int taille)
	{
		// Every addColum appends to the size, alignment and header vectors together, so index i
		// means the same column in all three. A column without a title gets a null header entry.
		columSizeVector.addElement( new Integer(taille));
		headerInfoVector.addElement(null);
		columAlignmentVector.addElement( new Integer(LEFT));
		nbColum++;
	}

	/*
	 * Ajout une colum sur la panel headerPanel et sur la panel gridPanel
	 */

	public void addColum(int taille, int alignement)
	{
		columSizeVector.addElement( new Integer(taille));
		headerInfoVector.addElement(null);
		columAlignmentVector.addElement( new Integer(alignement));
		nbColum++;
	}

	/*
	 * Ajout une colum sur la panel headerPanel et sur la panel gridPanel
	 */

	public void addColum(int taille, String title)
	{
		columSizeVector.addElement( new Integer(taille));
		columAlignmentVector.addElement( new Integer(LEFT));
		headerInfoVector.addElement(title);
		nbColum++;
	}

	/*
	 * Ajout une colum sur la panel headerPanel et sur la panel gridPanel
	 */

	public void addColum(int taille, String title, int alignement)
	{
		columSizeVector.addElement( new Integer(taille));
		columAlignmentVector.addElement( new Integer(alignement));
		headerInfoVector.addElement(title);
		nbColum++;
	}

	/*
	 * Ajout une colum sur la panel headerPanel et sur la panel gridPanel
	 */

	public void addColum(int taille, Image image)
	{
		nbColum++;
		columSizeVector.addElement( new Integer(taille));
		columAlignmentVector.addElement( new Integer(LEFT));
		headerInfoVector.addElement(image);
	}

	/*
	 * Ajout une colum sur la panel headerPanel et sur la panel gridPanel
	 */

	public void addColum(int taille, Image image, int alignement)
	{
		nbColum++;
		columAlignmentVector.addElement( new Integer(alignement));
		columSizeVector.addElement( new Integer(taille));
		headerInfoVector.addElement(image);
	}

	/*
	 * Permet de garder une image dans la database
	 */

	public void addImage(Image image)
	{
		tableImage_vector.addElement(image);
	}

	/*
	 * Cette methode efface les donnees de la grille, mais pas le header
	 */

	public void eraseData()
	{
		// Headers and column definitions are kept. The scrollbar is not removed here; it is
		// reconsidered on the next addEntry.
		rowVector.removeAllElements();
		gridPanel.removeAll();
		nbEntry_int = 0;
		nbLinePrintable = 0;
		if ( scroll != null)
		{
			// lineToDisplay is reset only when a scrollbar exists, since it can only move away
			// from 0 through the scrollbar.
			lineToDisplay = 0;
			scroll.setValue( 0);
		}
	}

	/*
	 * permet d'afficher ou non les traits de la grille
	 */

	public void setGrid(boolean valeur)
	{
		dessinGrille_boolean = valeur;
	}

	/*
	 * Initialise les headers du tableau. Appelle si l'on change les donnees
	 */

	public void initHeader()
	{
		int pointeurX = 0; // ou dessiner dans la table
		// L'initialisation des champs
		headerVector.removeAllElements();
		headerPanel.removeAll();

		// Leaves a scaled 11 pixel strip for the scrollbar when one is shown.
		int x = (scroll == null) ? getBounds().width : getBounds().width - (int) (11.0 * monitor.stat_double_reduction_X);
		headerPanel.setBounds(0, 0, x, (int) (20.0 * monitor.stat_double_reduction_Y));
		for (int i = 0; i < headerInfoVector.size(); i++)
		{
			DatabaseHeader headerComp = new DatabaseHeader(this, i);
			// Column sizes are percentages of the header width. For example, 30 on a 500 pixel
			// header gives 150. Integer division truncates, so sizes summing to 100 can leave a
			// few pixels unused on the right.
			int width = ((Integer) columSizeVector.elementAt(i)).intValue() * headerPanel.getBounds().width / 100;
			headerComp.setBounds( pointeurX, 0, width, (int) (20.0 * monitor.stat_double_reduction_Y));
			headerComp.setVisible( false);
			headerPanel.add( headerComp);
			headerComp.setVisible( true);
			headerVector.addElement(headerComp);
			pointeurX += width;
		}

	}

	/*
	 * fait le lien entre les events
	 */

	public boolean handleEvent(Event e)
	{
		Object obj = e.target;
		try
		{
			if (obj == scroll)
			{
				// For scrollbar events the argument carries the new position; a negative value is
				// clamped to the first line.
				lineToDisplay = new Integer( e.arg.toString( ));
				if ( lineToDisplay < 0)
				{
					lineToDisplay = 0;
				}
				// initComponents sets rowFont and headerFont back to null, so the larger fonts
				// must be set after it. They apply only until the next initComponents call.
				initComponents( );
				if (monitor.currentWidth >= 1260)
				{
					this.setRowFont( new Font("Max Row Font", Font.PLAIN, 16));
					this.setHeaderFont( new Font ("Max header font", Font.BOLD, 17));
				}
				return false;
			}
			return super.handleEvent(e);
		}
		catch (Exception lic_Exception)
		{
			return false;
		}
	}

}
