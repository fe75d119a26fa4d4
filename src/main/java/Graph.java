import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Petit outil graphique
 */
public class Graph
{
	
	private static Color colorVeryLightGray = new Color(232,232,232);

	/** Variable de largeur d'une case cochable */	
	static int checkBoxWidth = 16;
	
	public static void afficheBoiteRentrente(Graphics g, int x, int y, int largeur, int hauteur, boolean press)
	{
		afficheBoiteRentrente(g, x, y, largeur, hauteur, press,  null);
	}
	
	/**
	 * Affiche une case rentrante rectangulaire.
	 *
	 * @param g     contexte graphique.
	 * @param x     position en X (coin superieur gauche) de la case.
	 * @param y     position en Y (coin superieur gauche) de la case.
	 * @param largeur la largeur de la case.
	 * @param hauteur l'hauteur de la case.
	 * @param press    si vrai, la case est enfonce.
	 * @param clBackground    si pas null, la couleur de fond de la case
	 */

	public static void afficheBoiteRentrente(Graphics g, int x, int y, int largeur, int hauteur, boolean press,  Color clBackground)
	{
	    Color c = g.getColor();
	    g.setColor(Color.lightGray);
	    g.fillRect(x, y, largeur, hauteur);
	    g.setColor(Color.gray);
	    g.drawLine(x + 1, y + 1, x + largeur -1, y + 1);
	    g.drawLine(x + 1, y + 1, x + 1, y + hauteur -1);
	    g.setColor(Color.white);
	    g.drawLine(x + largeur - 1, y + hauteur - 1, x + largeur - 1, y + 1);
	    g.drawLine(x + 1, y + hauteur - 1, x + largeur - 1, y + hauteur - 1);

	    if (press)
	    {
			g.setColor(colorVeryLightGray);
			g.drawLine(x + 2, y + hauteur - 2, x + largeur - 2, y + hauteur - 2);
			g.drawLine(x + largeur - 2, y + 2, x + largeur - 2, y + hauteur - 2);
			g.setColor(Color.black);
			g.drawLine(x + 2, y + 2, x + largeur - 2, y + 2);
			g.drawLine(x + 2, y + 2, x + 2, y + hauteur - 2);
		}
		// The fill is inset past the bevel lines: 3 px when pressed, 2 px otherwise. A 16x16
		// pressed box fills 11x11 from (x+3, y+3).
		if (clBackground != null)
		{
			if (press)
			{
				g.setColor(clBackground);
				g.fillRect(x + 3, y + 3 , largeur - 5, hauteur - 5);
			}
			else
			{
				g.setColor(clBackground);
				g.fillRect(x + 2, y + 2 , largeur - 4, hauteur - 4);
			}
		}
	    g.setColor(c);
	}

	/**
	 * Affiche un cadre non rempli (avec une case cochee ou non).
	 *
	 * @param g         contexte graphique.
	 * @param x         position en X (coin superieur gauche) du cadre.
	 * @param y         position en Y (coin superieur gauche) du cadre.
	 * @param width     la largeur du cadre.
	 * @param height     l'hauteur du cadre.
	 * @param checked    true si la case est cochee.
	 */
	public static void afficheCadreCheck(Graphics g,int x,int y, int width, int height, boolean checked)
	{
		int dx=3;
		int dy=4;
		Color c = g.getColor();
		// Dessine un cadre
		g.setColor(Color.black);
		// AWT drawRect covers width+1 by height+1 pixels.
		g.drawRect (x,y,width,height);
		if (checked)
			drawCheck(g,x+dx,y+dy,width,height);
		g.setColor(c);
	}

	/**
	 * Affiche un bouton rectangulaire.
	 *
	 * @param g     contexte graphique.
	 * @param x     position en X (coin superieur gauche) de la case.
	 * @param y     position en Y (coin superieur gauche) de la case.
	 * @param largeur la largeur de la case.
	 * @param hauteur     l'hauteur de la case.
	 */
	public static void afficheBouton (Graphics g, int x, int y, int largeur, int hauteur)
	{
		Color c = g.getColor();
		// Dessine un cadre
		g.setColor(Color.lightGray);
		g.drawRect (x, y, largeur, hauteur);
		// Bord tres clair en haut et a gauche
		g.setColor (colorVeryLightGray);
		g.drawLine (x, y, x + largeur, y);
		g.drawLine (x, y, x, y + hauteur);
		// Lumiere est blanche en haut et a gauche
		g.setColor(Color.white);
		g.drawLine (x + 1, y + 1, x + largeur - 1, y + 1);
		g.drawLine (x + 1, y + 1, x + 1, y + hauteur - 1);
		// Bord noir en bas et a droite
		g.setColor(Color.black);
		g.drawLine (x + largeur, y + hauteur, x, y + hauteur);
		g.drawLine (x + largeur, y + hauteur, x + largeur, y);
		// Ombre est grise en bas et a droite
		g.setColor(Color.gray);
		g.drawLine (x + 1, y + hauteur - 1, x + largeur - 1, y + hauteur - 1);
		g.drawLine (x + largeur - 1, y + hauteur - 1, x + largeur - 1, y + 1);
		g.setColor(c);
	}

	/**
	    Affiche une boite rectangulaire rentrante avec une coche de couleur noire
		si checked.
		 *
		 * @param g   contexte graphique.
		 * @param x   position en X (coin superieur gauche) de la case.
		 * @param y   position en Y (coin superieur gauche) de la case.
		 * @param clBackground couleur de fond
		 * @param checked   si vrai, la case est cochee.
	*/
    public static void afficheCheckBox(Graphics g, int x, int y,Color clBackground, boolean checked)
    {
		afficheCheckBox(g,x,y,checkBoxWidth,checkBoxWidth,clBackground,checked);
	}


	/**
	 * The pressed sunken box is always drawn. The tick is offset 3 px right and 4 px down.
	 */
	public static void afficheCheckBox(Graphics g, int x, int y,int width, int height, Color clBackground, boolean checked)
	{
		int dx=3;
		int dy=4;
		
		afficheBoiteRentrente(g,x,y,width, height, true, clBackground);

		if (checked)
		{
			drawCheck(g,x+dx,y+dy,width,height);
		}
	}

	/**
	 * Tick coordinates scale with width and height divided by checkBoxWidth, using integer
	 * division. At 16x16 the strokes run (x+1,y+3)->(x+3,y+5) and (x+3,y+5)->(x+7,y+1). Each
	 * stroke is drawn again 1 px lower to make it 2 px thick.
	 */
	private static void drawCheck(Graphics g, int x,int y, int width, int height)
	{
		int[] xPoints = new int[10];
		int[] yPoints = new int[10];
		int i = 0;

		xPoints[i] = width/checkBoxWidth+x;
		yPoints[i] = 3*height/checkBoxWidth+y;
		i++;
		xPoints[i] = 3*width/checkBoxWidth+x;
		yPoints[i] = 5*height/checkBoxWidth+y;
		i++;
		xPoints[i] = xPoints[i-2];
		yPoints[i] = yPoints[i-2]+1;
		i++;
		xPoints[i] = xPoints[i-2];
		yPoints[i] = yPoints[i-2]+1;
		i++;

		xPoints[i] = 3*width/checkBoxWidth+x;
		yPoints[i] = 5*height/checkBoxWidth+y;
		i++;
		xPoints[i] = 7*width/checkBoxWidth+x;
		yPoints[i] = height/checkBoxWidth+y;
		i++;
		xPoints[i] = xPoints[i-2];
		yPoints[i] = yPoints[i-2]+1;
		i++;
		xPoints[i] = xPoints[i-2];
		yPoints[i] = yPoints[i-2]+1;

		g.setColor(Color.black);

		g.drawLine(xPoints[0], yPoints[0], xPoints[1], yPoints[1]);
		g.drawLine(xPoints[2], yPoints[2], xPoints[3], yPoints[3]);

		g.drawLine(xPoints[4], yPoints[4], xPoints[5], yPoints[5]);
		g.drawLine(xPoints[6], yPoints[6], xPoints[7], yPoints[7]);
	}

	/**
	 * Affiche un petit texte centre verticalement.
	 *
	 * @param g contexte graphique.
	 * @param text texte à  afficher.
	 * @param x   position en X (coin superieur gauche) de la zone.
	 * @param y   position en Y (coin superieur gauche) de la zone.
	 * @param width  largeur de la zone.
	 * @param height   hauteur de la zone.
	 * @param monitor   reference classe GsxMonitor.
	 */
	public static void label(Graphics g, String text, int x, int y,int width, int height, GsxMonitor monitor)
	{
		// A null text draws nothing.
		if (text == null)
			return;

		// Drawing goes through a copy, so the clip and font changes do not leak back to g.
		Graphics g2 = g.create();
		g2.clipRect(x,y,width,height);
		// The size is 17 when the monitor is at least 1260 wide. Otherwise it is 12 scaled by the
		// horizontal reduction.
		g2.setFont(new Font("fontTmp",g2.getFont().getStyle(),monitor.currentWidth>=1260?17:(int)(12 * monitor.stat_double_reduction_X)));
		g2.drawString(text, x + 5, y + (height - g2.getFont().getSize()) / 2 + g2.getFont().getSize() - 2);
		g2.dispose();
	}

	/**
	 * Affiche un texte centre sur un petit ensemble de lignes.
	 * @param g contexte graphique.
	 * @param text texte à  afficher.
	 * @param x   position en X (coin superieur gauche) de la zone.
	 * @param y   position en Y (coin superieur gauche) de la zone.
	 * @param width  largeur de la zone.
	 * @param height   hauteur de la zone.
	 */

	public static void labelCentre(Graphics g, String text, int x, int y, int width, int height)
	{
		if (text == null)
			return;
		Graphics g2 = g.create();
		g2.clipRect(x,y,width,height);
		// Text wider than the zone gets a negative offset and is clipped on both sides. Baseline
		// example: height 20 with a 12 pt font gives y+14.
		g2.drawString(text, 	x +  (width - g.getFontMetrics().stringWidth(text))/2,
								y + (height - g.getFont().getSize()) / 2 + g.getFont().getSize() - 2);
		g2.dispose();
	}

	/**
	 * Affiche un cadre de titre.
	 *
	 * @param g contexte graphique.
	 * @param x   position en X (coin superieur gauche) de la zone.
	 * @param y   position en Y (coin superieur gauche) de la zone.
	 * @param width  largeur de la zone.
	 * @param height   hauteur de la zone.
	 */
	public static void afficheCadreTitre(Graphics g,int x, int y,int width,int height)
	{
		// A gray outer line and a white inner line make an etched frame. g is left set to white.
		g.setColor(Color.gray);
		g.drawRect(x,y,width,height);
		g.setColor(Color.white);
		g.drawRect(x + 1,y + 1,width - 2,height - 2);
	}

	/**
	 * Dessine une ligne verticale.
	 * @param x  coordonnee X de la ligne.
	 * @param y  coordonnee Y de la ligne.
	 * @param hauteur longeur du tracé.
	 * @param g contexte graphique.
	 */
	public static void drawVerticalLine(int x, int y,int hauteur,Graphics g)
	{
		// g is left set to black.
		g.setColor(Color.black);
		g.drawLine(x,y,x,y+hauteur);
	}

	/**
	 * Dessine une ligne horizontal.
	 * @param x  coordonnee X de la ligne.
	 * @param y  coordonnee Y de la ligne.
	 * @param width longeur du tracé.
	 * @param g contexte graphique.
	 */
	public static void drawHorizontalLine(int x, int y,int width,Graphics g)
	{
		g.setColor(Color.black);
		g.drawLine(x,y,x+width,y);
	}
}
