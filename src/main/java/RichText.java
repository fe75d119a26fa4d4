/*
 * Draws a text report into the rectangle set by setBounds. affiche stores the caller's Graphics,
 * makes a clipped copy, clears the area, then runs the inherited decoding pass from the current
 * line offset. That pass draws through the put* callbacks, which move a pen position across and
 * down. The clipped copy is disposed at the end of every pass. The error helpers rebuild the
 * stored lines and their count.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

/**
 *  Cet objet consomme directement (par l'intermediaire d'une methode decoding()) un 
 *  fichier texte
 **/

public class RichText extends EngineRichText{
	int hauteurPolice;
	int margeGauche_int = 10;

	int pointeurX;
	int pointeurY;
	
	int recX;
	int recY;
	int recW;
	int recH;
	
	/**
	 * g is the caller's context; g2 is a clipped copy that is valid only during one affiche call.
	 */
	Graphics g;
	Graphics g2;
	
	final int epaisseurBordure = 1;

	Font fontPlainBold;
	Font fontPlain;
	
	protected RichText(GsxMonitor arg_monitor) {
		super(arg_monitor);
	}
	
	public void clear(){
		g.setColor(Color.white);
		g.fillRect(recX, recY, recW, recH);
		g.setColor(Color.black);
		g.drawRect(recX, recY, recW, recH);	
	}
	
	public void resetFileContain() {
		fichierText_vector = new Vector<String>(); 
        nbLigne = 0;
	}
	
	public void genereError(String txt) {
		fichierText_vector.addElement(txt);
        nbLigne++;
	}
	
	public void affiche(Graphics arg_g){
		setGraphics(arg_g);
		clear();
		decoding(offsetLigne);
		g2.dispose();
	}
	
	protected void putLine(String txt){
		if (txt == "" || txt == null) {
			return;
		}
		g2.drawString(txt, margeGauche_int + pointeurX, pointeurY);
		// Moves the pen right, so the next fragment continues on the same line.
		pointeurX += g2.getFontMetrics().stringWidth(txt);
	}
	
	protected void putColor(Color col){
		g2.setColor(col);
	}

	protected void putReturnChar() {
		putDown();
		putBeginLine();
	}
	
	protected void putBeginLine() {
		pointeurX = recX + epaisseurBordure;
	}
	
	protected void putDown() {
		pointeurY += hauteurPolice; 
		if(pointeurY >= (recY + recH  - hauteurPolice)) {
			return;
		}
	}
	
	protected void putFontBold() {
		g2.setFont(fontPlainBold);
	}
	
	protected void putFontRemoveBold() {
		g2.setFont(fontPlain);
	}
	
	public void setGraphics(Graphics arg_g) {
		g = arg_g;
		// Line height is the font height scaled vertically and is used both as the first baseline
		// offset and as the step between lines.
		hauteurPolice = (int)(arg_g.getFontMetrics().getHeight() * monitor.stat_double_reduction_Y);
		pointeurX = recX + epaisseurBordure;
		pointeurY = recY + hauteurPolice + epaisseurBordure;
        g2 = arg_g.create();
        g2.clipRect(recX, recY, recW - epaisseurBordure, recH - epaisseurBordure);
        
		// For example, a report height of 200 with a font height of 15 gives 13 + 2 = 15.
		setLineLength(recH / (g2.getFontMetrics((g2.getFont())).getHeight()) + 2);
        Font p = arg_g.getFont();
        // Only a width of exactly 1260 uses size 16; any other width scales the current font size.
        fontPlainBold = new Font("fontPlainBold", Font.BOLD, (  monitor.currentWidth == 1260? 16 : (int) (p.getSize() * monitor.stat_double_reduction_Y)) );
        fontPlain = new Font("fontPlain", Font.PLAIN, (  monitor.currentWidth == 1260? 16 : (int) (p.getSize() * monitor.stat_double_reduction_Y)) );
	}

	public void setBounds(int x, int y, int width, int height) {
		recX = x;
		recY = y;
		recW = width;
		recH = height;
	}
	
	public Rectangle getBounds() {
		return new Rectangle(recX, recY, recW, recH);
	}
}
