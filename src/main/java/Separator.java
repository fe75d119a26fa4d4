/*
 * Lays out and draws one separator row of the monitor grid: a rounded, bevelled bar in its own
 * background colour that carries an "Up" label, an alias label and a set of column headings picked
 * by sepType. The owning GsxMonitor is assigned through setParent, and paint and initComponents
 * read its scale factors, nbHeader and background colour, so it must be set before either runs.
 * initComponents adds the labels as child components and places the headings from the right edge
 * leftwards, then narrows the alias label so it ends where the leftmost heading begins. reset
 * empties rec and removes the children, so initComponents can be run again, and set copies the
 * display settings of another Separator.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Toolkit;

public class Separator extends Row {

	private static final long serialVersionUID = 1L;

	/**
	 * Foreground colour given to every label added in initComponents; null until setColor or set
	 * provides one.
	 */
	private Color color;

	/**
	 * Background of the bar and of every label; defaults to a light grey with all three channels
	 * at 192.
	 */
	private Color bgColor = new Color(192, 192, 192);

	private boolean bold;

	private boolean italic;

	/**
	 * Selects the heading layout in initComponents: 0, 2, 3, 5, 6, 7, 8 and 10 each have a branch,
	 * and any other value places only the "Up" and alias labels.
	 */
	private int sepType;

	/**
	 * Heading texts for the two leftmost columns of type 0; for that type they must be non-null
	 * because initComponents calls equals on them, and an empty string leaves the column out.
	 */
	private String gtw1Text;

	private String gtw2Text;

	/**
	 * Child labels are created once and reused; initComponents sets their text and bounds again on
	 * each call.
	 */
	private Label upLabel = new Label("Up");

	private Label aliasLabel = new Label();

	private Label gtwOLabel = new Label();

	private Label gtwILabel = new Label();

	private Label mailLabel = new Label();

	private Label logLabel = new Label();

	private Label repLabel = new Label();

	public Separator() {
		super();
	}

	/**
	 * Must be called before paint or initComponents, since both read fields of monitor.
	 */
	public void setParent(GsxMonitor mon) {
		monitor = mon;
	}

	/**
	 * Copies the display settings only; monitor and the child labels are not taken from sep.
	 */
	public Separator(Separator sep) {
		this();
		set(sep);
	}

	/**
	 * Clears reseted, so a copy always starts as not reset, whatever the state of sep.
	 */
	public void set(Separator sep) {
		alias = sep.getLabel();
		color = sep.getColor();
		pos = sep.getPos();
		bold = sep.isBold();
		italic = sep.isItalic();
		bgColor = sep.bgColor;
		sepType = sep.sepType;
		gtw1Text = sep.gtw1Text;
		gtw2Text = sep.gtw2Text;
		reseted = false;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	public int getPos() {
		return pos;
	}

	public void setColor(Color c) {
		color = c;
	}

	public Color getColor() {
		return color;
	}

	public void setLabel(String alias) {
		this.alias = alias;
	}

	public String getLabel() {
		return alias;
	}

	public boolean isBold() {
		return bold;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	public boolean isItalic() {
		return italic;
	}

	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	public Color getBgColor() {
		return bgColor;
	}

	public void setBgColor(Color color) {
		bgColor = color;
	}

	public int getType() {
		return sepType;
	}

	public void setType(int type) {
		sepType = type;
	}

	public void setText1(String text) {
		gtw1Text = text;
	}

	public void setText2(String text) {
		gtw2Text = text;
	}

	public String toString() {
		return "Separator";
	}

	/**
	 * Zeroes rec with the old Rectangle.reshape (same effect as setBounds), marks the row as reset
	 * and removes all labels, so they are added afresh on the next initComponents.
	 */
	public void reset() {
		rec.reshape(0, 0, 0, 0);
		reseted = true;
		removeAll();
	}

	public void paint(Graphics g) {
		// Height kept above the bar, twice the vertical scale: with a scale of 1.0 it is 2 pixels,
		// and with rec.height 20 the corner diameter r becomes 18.
		int hauteurRound = (int) ((2 * monitor.stat_double_reduction_Y));
		int r = rec.height - hauteurRound;

		// Clears the whole row to the monitor background before the bar is drawn on top.
		g.setColor(monitor.getMVBgColor());
		g.fillRect(rec.x, rec.y, rec.width, rec.height);

		g.setColor(bgColor);

		// Two circles of diameter r at the left and right ends give the rounded top corners; with
		// width 200 and r 18 they sit at x 0 and x 182.
		g.fillOval(0, hauteurRound, r, r); // le 3D de la largeur d'un aplat
		g.fillOval(rec.width - r, hauteurRound, r, r); // le 3D de la largeur
														// d'un aplat
		g.fillRect(r / 2, hauteurRound, rec.width - r, r);
		// The first rectangle joins the circles along the top (x 9 to 191); this one fills the
		// full width below the corner centres, so only the top corners are round.
		g.fillRect(0, hauteurRound + r / 2, rec.width, r + r / 2 - hauteurRound);

		g.setColor(monitor.getMVBgColor());
		// Bevel highlight: each channel raised by 30 and capped at 255, e.g. 192 becomes 222.
		g.setColor(new Color(Math.min(255, bgColor.getRed() + 30), Math.min(255, bgColor.getGreen() + 30),
				Math.min(255, bgColor.getBlue() + 30)));
		// Start angle -270 equals 90 degrees, so this arc runs from the top to the left, the
		// upper-left quarter; the next arc, 0 to 90, is the upper-right quarter.
		g.drawArc(0, hauteurRound, r, r, -270, 90);
		g.drawArc(rec.width - r, hauteurRound, r, r, 0, 90);
		// The outer highlight then follows the top edge between the arcs and both sides down to
		// the bottom.
		g.drawLine(r / 2, hauteurRound, rec.width - r / 2, hauteurRound);
		g.drawLine(0, hauteurRound + r / 2, 0, rec.height);
		g.drawLine(rec.width, hauteurRound + r / 2, rec.width, rec.height);

		// Second, softer highlight (+15 per channel), drawn one pixel inside the first with arcs
		// one pixel smaller.
		g.setColor(new Color(Math.min(255, bgColor.getRed() + 15), Math.min(255, bgColor.getGreen() + 15),
				Math.min(255, bgColor.getBlue() + 15)));
		g.drawArc(1, hauteurRound + 1, r - 1, r - 1, -270, 90);
		g.drawArc(rec.width - r - 1, hauteurRound + 1, r - 1, r - 1, 0, 90);
		g.drawLine(r / 2 - 1, hauteurRound + 1, rec.width - r / 2 - 1, hauteurRound + 1);
		g.drawLine(1, hauteurRound + r / 2 + 1, 1, rec.height - 1);
		g.drawLine(rec.width - 1, hauteurRound + r / 2 + 1, rec.width - 1, rec.height - 1);
	}

	/**
	 * Derives a point size from the row height less a margin, scaled by 50 over the screen
	 * resolution: height 30, X scale 1.0 and 96 dpi give (30 - 4 - 3) * 50 / 96 = 11.
	 */
	private int getFontSize() {
		int pointSize = ((int) getBounds().getHeight() - 4 - (int) (3 * monitor.stat_double_reduction_X)) * 50
				/ Toolkit.getDefaultToolkit().getScreenResolution();

		int nbHeader = monitor.nbHeader;
		int nbServerPerFrame = monitor.nbServerPerFrame;

		// Shrinks some sizes for two grid densities: with 4 headers and 100 to 140 servers per
		// frame, 15 gives 10, 18 gives 18 * 2 / 3 - 3 = 9 and 9 gives 6; with 3 headers and 75 to
		// 89 servers, 16 to 18 are cut to two thirds.
		if (nbHeader == 4 && nbServerPerFrame >= 100 && nbServerPerFrame <= 140) {
			if (pointSize == 15) {
				pointSize = pointSize * 2 / 3;
			} else if (pointSize >= 16 && pointSize <= 18) {
				pointSize = pointSize * 2 / 3 - 3;
			} else if (pointSize == 9) {
				pointSize = pointSize - 3;
			}
		} else if (nbHeader == 3 && nbServerPerFrame >= 75 && nbServerPerFrame < 90) {
			if (pointSize >= 16 && pointSize <= 18) {
				pointSize = pointSize * 2 / 3;
			}
		}

		return pointSize;
	}

	/**
	 * Reads the current bounds, rec, largeur3d and hauteur3d, so these must be set before the
	 * call; setBounds(rec) is applied at the end.
	 */
	public void initComponents() {

		// Point size from the row height: the expression is computed in double and truncated, so
		// height 30 at 96 dpi gives 26 * 72 / 96 = 19.5, hence 19.
		int pointSize = (int) ((getBounds().getHeight() - 4) * 72 / Toolkit.getDefaultToolkit().getScreenResolution());

		int style = 0;
		if (bold)
			style |= Font.BOLD;
		if (italic)
			style |= Font.ITALIC;
		Font aliasFont = new Font("police server", style, pointSize);
		// labelFont is only used to measure "99999", which sets the room reserved to the left of
		// the wider headings.
		Font labelFont = Led.getLedLabelFont((int) (getBounds().getHeight() / 2));

		// Half the row height, added to the width of the wider heading labels.
		int hauteur = (int) (getBounds().getHeight() / 2);

		int decaltxt = (int) (5 * monitor.stat_double_reduction_X);
		int largeurC2;
		int largeurC1;

		// Converts the point size back to pixels to get the column widths: 19 points at 96 dpi
		// give 19 * 96 / 72 = 25; with 3 or more headers the second column is halved to 12.
		largeurC1 = pointSize * Toolkit.getDefaultToolkit().getScreenResolution() / 72;
		largeurC2 = pointSize * Toolkit.getDefaultToolkit().getScreenResolution() / 72;
		if (monitor.nbHeader >= 3)
			largeurC2 = largeurC2 / 2;

		// tracer les caractères séparés
		int posTexteX = rec.x + largeur3d;
		int posTexteXDroite = rec.x + rec.width - largeur3d;
		int posTexteY = (int) (3 * monitor.stat_double_reduction_Y);

		int k = 5;
		// Examples of the rounding below: 20 becomes 21, 19 becomes 18 (20 is not a multiple of 3,
		// so two steps down from 20), 22 becomes 21.
		int h = rec.height - 2 * hauteur3d;

		// hauteur ramenée à un multiple de 3 (+1 si cela suffit, sinon vers le bas)
		if (h % 3 != 0) {
			h++;
			if (h % 3 != 0) {
				h--;
				h--;
				while (h % 3 != 0) {
					h--;
				}
			}
		}

		posTexteX = posTexteX + k;
		upLabel.setFont(aliasFont);
		upLabel.setForeground(color);
		upLabel.setBackground(bgColor);
		add(upLabel);

		// The "Up" label starts k pixels inside the left bevel; its height and that of every later
		// label is h less three times the vertical scale.
		upLabel.setBounds(posTexteX, posTexteY, h + posTexteX,
				h - (int) (3 * monitor.stat_double_reduction_Y));

		// The alias starts after a gap of h scaled horizontally plus decaltxt.
		posTexteX = posTexteX + (int) (h * (monitor.stat_double_reduction_X)) + decaltxt;

		aliasLabel.setText(alias);
		aliasLabel.setFont(aliasFont);
		aliasLabel.setForeground(color);
		aliasLabel.setBackground(bgColor);
		add(aliasLabel);

		// First width is the alias text plus a margin; every branch below that places headings
		// resets it to reach the leftmost heading.
		aliasLabel.setBounds(posTexteX, posTexteY, getFontMetrics(aliasFont).stringWidth(alias)
				+ (int) (5 * monitor.stat_double_reduction_X), h - (int) (3 * monitor.stat_double_reduction_Y));

		// les libellés de colonnes sont placés de droite à gauche ; le libellé
		// de l'alias s'arrête au dernier placé
		int val = 0;
		// Example for type 0 with right edge 500, column widths 25 and 25, decaltxt 5 and a
		// measured width of 30: Rep at 470, Log at 435, Mail at 372, the first gateway at 322 and
		// the second at 272, and the alias width becomes 272 minus its x.
		if (sepType == 0)
		{
			repLabel.setText(monitor.nbHeader < 3 ? "Rep" : "R");

			repLabel.setFont(aliasFont);
			repLabel.setForeground(color);
			repLabel.setBackground(bgColor);

			add(repLabel);
			// Rep sits one column width plus 5 pixels left of the right edge.
			repLabel.setBounds(posTexteXDroite - largeurC1 - 2 - 3, posTexteY, h,
					h - (int) (3 * monitor.stat_double_reduction_Y));

			// Start of the Log column: both column widths plus 8 to the left of the right edge;
			// the label itself is then moved a further quarter column left (25 * 3 / 4 = 18 in
			// integer division).
			posTexteX = posTexteXDroite - (largeurC1 + largeurC2 + 4 + 4);
			logLabel.setText(monitor.nbHeader < 3 ? "Log" : "L");
			logLabel.setFont(aliasFont);
			logLabel.setForeground(color);
			logLabel.setBackground(bgColor);
			add(logLabel);

			logLabel.setBounds(posTexteX - largeurC1 + largeurC1 * 3 / 4, posTexteY, h,
					h - (int) (3 * monitor.stat_double_reduction_Y));
			// Each step left uses one column width plus a multiple of decaltxt: 3 after Log and 5
			// after each wider heading.
			posTexteX = posTexteX - (largeurC1 + 3 * decaltxt);

			int labelTextWidth = getFontMetrics(labelFont).stringWidth("99999");

			if (monitor.nbHeader < 3) {
				mailLabel.setText("Mail");
			} else {
				mailLabel.setText("H");
			}

			mailLabel.setFont(aliasFont);
			mailLabel.setForeground(color);
			mailLabel.setBackground(bgColor);
			add(mailLabel);

			// The wider headings start labelTextWidth left of the running x and are widened by
			// that width and half the row height.
			mailLabel.setBounds(posTexteX - labelTextWidth, posTexteY,
					h + labelTextWidth + hauteur, h - (int) (3 * monitor.stat_double_reduction_Y));

			posTexteX = posTexteX - (largeurC1 + 5 * decaltxt);
			int mailLabelX = mailLabel.getBounds().x;

			gtwOLabel.setText(gtw1Text);
			gtwOLabel.setFont(aliasFont);
			gtwOLabel.setForeground(color);
			gtwOLabel.setBackground(bgColor);
			// A gateway column is added only for non-empty text, and only then does mailLabelX
			// move to it, so the alias stops at the leftmost heading actually shown.
			if (!(gtw1Text.equals(""))) {
				add(gtwOLabel);
				gtwOLabel.setBounds(posTexteX - labelTextWidth, posTexteY,
						h + labelTextWidth + hauteur, h - (int) (3 * monitor.stat_double_reduction_Y));
				mailLabelX = gtwOLabel.getBounds().x;
			}

			posTexteX = posTexteX - (largeurC1 + 5 * decaltxt);
			gtwILabel.setText(gtw2Text);
			gtwILabel.setFont(aliasFont);
			gtwILabel.setForeground(color);
			gtwILabel.setBackground(bgColor);
			if (!(gtw2Text.equals(""))) {
				add(gtwILabel);
				gtwILabel.setBounds(posTexteX - labelTextWidth, posTexteY,
						h + labelTextWidth + hauteur, h - (int) (3 * monitor.stat_double_reduction_Y));

				mailLabelX = gtwILabel.getBounds().x;
			}

			// Keeps x, y and height and only changes the width, so the alias never runs under the
			// headings.
			aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y,
					mailLabelX - aliasLabel.getBounds().x, aliasLabel.getBounds().height);

		}
		else if (sepType == 3)
		{
			// Type 3 follows the type 0 layout without the two gateway columns, so the alias ends
			// at the User heading.
			repLabel.setText(monitor.nbHeader < 3 ? "SRP" : "S");

			repLabel.setFont(aliasFont);
			repLabel.setForeground(color);
			repLabel.setBackground(bgColor);

			add(repLabel);

			repLabel.setBounds(posTexteXDroite - largeurC1 - 2 - 3, posTexteY, h,
					h - (int) (3 * monitor.stat_double_reduction_Y));

			posTexteX = posTexteXDroite - (largeurC1 + largeurC2 + 4 + 4);
			logLabel.setText(monitor.nbHeader < 3 ? "Log" : "L");
			logLabel.setFont(aliasFont);
			logLabel.setForeground(color);
			logLabel.setBackground(bgColor);
			add(logLabel);

			logLabel.setBounds(posTexteX - largeurC1 + largeurC1 * 3 / 4, posTexteY, h,
					h - (int) (3 * monitor.stat_double_reduction_Y));
			posTexteX = posTexteX - (largeurC1 + 3 * decaltxt);

			int labelTextWidth = getFontMetrics(labelFont).stringWidth("99999");

			if (monitor.nbHeader < 3) {
				mailLabel.setText("User");
			} else {
				mailLabel.setText("U");
			}

			mailLabel.setFont(aliasFont);
			mailLabel.setForeground(color);
			mailLabel.setBackground(bgColor);
			add(mailLabel);

			mailLabel.setBounds(posTexteX - labelTextWidth, posTexteY,
					h + labelTextWidth + hauteur, h - (int) (3 * monitor.stat_double_reduction_Y));

			posTexteX = posTexteX - (largeurC1 + 5 * decaltxt);
			int mailLabelX = mailLabel.getBounds().x;

			aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y,
					mailLabelX - aliasLabel.getBounds().x, aliasLabel.getBounds().height);

		}

		else if (sepType == 5)
		{
			// Types 5 and 10 replace the "Up" text with "Sys"; the label was already added and
			// placed above.
			upLabel.setText("Sys");

			int labelTextWidth = getFontMetrics(labelFont).stringWidth("99999");

			if (monitor.nbHeader < 3) {
				mailLabel.setText("Hub");
			} else {
				mailLabel.setText("H");
			}
			// Types 5, 6, 7 and 2 have no Rep or Log column, but their first heading lands where
			// type 0 places Mail, by applying both leftward steps at once.
			posTexteX = posTexteXDroite - (largeurC1 + largeurC2 + 4 + 4) - (largeurC1 + 3 * decaltxt);
			mailLabel.setFont(aliasFont);
			mailLabel.setForeground(color);
			mailLabel.setBackground(bgColor);
			add(mailLabel);
			mailLabel.setBounds(posTexteX - labelTextWidth, posTexteY,
					h + labelTextWidth + hauteur, h - (int) (3 * monitor.stat_double_reduction_Y));

			posTexteX = posTexteX - (largeurC1 + 5 * decaltxt);
			int mailLabelX = mailLabel.getBounds().x;

			// In type 5 both extra columns are always added, so the alias always ends at the CAS
			// heading.
			gtwOLabel.setText("MBX");
			gtwOLabel.setFont(aliasFont);
			gtwOLabel.setForeground(color);
			gtwOLabel.setBackground(bgColor);
			add(gtwOLabel);
			gtwOLabel.setBounds(posTexteX - labelTextWidth, posTexteY,
					h + labelTextWidth + hauteur, h - (int) (3 * monitor.stat_double_reduction_Y));


			posTexteX = posTexteX - (largeurC1 + 5 * decaltxt);
			gtwILabel.setText("CAS");
			gtwILabel.setFont(aliasFont);
			gtwILabel.setForeground(color);
			gtwILabel.setBackground(bgColor);
			add(gtwILabel);
			gtwILabel.setBounds(posTexteX - labelTextWidth, posTexteY, h + labelTextWidth + hauteur,
					h - (int) (3 * monitor.stat_double_reduction_Y));

			int gtwILabelX = gtwILabel.getBounds().x;

			aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y,
					gtwILabelX - aliasLabel.getBounds().x, aliasLabel.getBounds().height);

		}

		else if (sepType == 10)
		{
			upLabel.setText("Sys");

			posTexteX = posTexteXDroite - (largeurC1 + largeurC2 + 4 + 4);
			logLabel.setText(monitor.nbHeader < 3 ? "Proxy" : "P");
			logLabel.setFont(aliasFont);
			logLabel.setForeground(color);
			logLabel.setBackground(bgColor);
			add(logLabel);
			logLabel.setBounds(posTexteX - largeurC1 + largeurC1 * 3 / 4, posTexteY, h,
					h - (int) (3 * monitor.stat_double_reduction_Y));
			posTexteX = posTexteX - (largeurC1 + 3 * decaltxt);

			int labelTextWidth = getFontMetrics(labelFont).stringWidth("99999");

			if (monitor.nbHeader < 3) {
				mailLabel.setText("Transport");
			} else {
				mailLabel.setText("T");
			}

			mailLabel.setFont(aliasFont);
			mailLabel.setForeground(color);
			mailLabel.setBackground(bgColor);
			add(mailLabel);

			mailLabel.setBounds(posTexteX - labelTextWidth, posTexteY,
					h + labelTextWidth + hauteur, h - (int) (3 * monitor.stat_double_reduction_Y));

			posTexteX = posTexteX - (largeurC1 + 5 * decaltxt);
			int mailLabelX = mailLabel.getBounds().x;

			// Type 10 overwrites the stored gtw1Text and gtw2Text fields, so after this call they
			// hold these headings, and set copies them to any later copy.
			if (monitor.nbHeader < 3) {
				gtw1Text = "MBX";
				gtw2Text = "Protocols";
			} else {
				gtw1Text = "M";
				gtw2Text = "P";
			}

			if (monitor.nbHeader < 3) {
				gtw1Text = "MBX";
			} else {
				gtw1Text = "M";
			}

			gtwOLabel.setText(gtw1Text);
			gtwOLabel.setFont(aliasFont);
			gtwOLabel.setForeground(color);
			gtwOLabel.setBackground(bgColor);
			if (!(gtw1Text.equals(""))) {
				add(gtwOLabel);
				gtwOLabel.setBounds(posTexteX - labelTextWidth, posTexteY,
						h + labelTextWidth + hauteur, h - (int) (3 * monitor.stat_double_reduction_Y));
				mailLabelX = gtwOLabel.getBounds().x;
			}

			posTexteX = posTexteX - (largeurC1 + 5 * decaltxt);
			gtwILabel.setText(monitor.nbHeader < 3 ? "Protocols" : "P");
			gtwILabel.setFont(aliasFont);
			gtwILabel.setForeground(color);
			gtwILabel.setBackground(bgColor);
			// The second column text comes from nbHeader, while the test reads gtw2Text, which
			// this branch has just set to a non-empty value.
			if (!(gtw2Text.equals(""))) {
				add(gtwILabel);
				gtwILabel.setBounds(posTexteX - labelTextWidth, posTexteY,
						h + labelTextWidth + hauteur, h - (int) (3 * monitor.stat_double_reduction_Y));

				mailLabelX = gtwILabel.getBounds().x;
			}

			aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y,
					mailLabelX - aliasLabel.getBounds().x, aliasLabel.getBounds().height);

		}

		else if (sepType == 8)
		{
			// Type 8 has the type 0 layout with SQL, APP and WFE headings and a single extra
			// column, so the alias ends at WFE.
			repLabel.setText(monitor.nbHeader < 3 ? "SQL" : "S");
			repLabel.setFont(aliasFont);
			repLabel.setForeground(color);
			repLabel.setBackground(bgColor);
			add(repLabel);

			repLabel.setBounds(posTexteXDroite - largeurC1 - 2 - 3, posTexteY, h,
					h - (int) (3 * monitor.stat_double_reduction_Y));

			posTexteX = posTexteXDroite - (largeurC1 + largeurC2 + 4 + 4);
			logLabel.setText(monitor.nbHeader < 3 ? "Log" : "L");
			logLabel.setFont(aliasFont);
			logLabel.setForeground(color);
			logLabel.setBackground(bgColor);
			add(logLabel);

			logLabel.setBounds(posTexteX - largeurC1 + largeurC1 * 3 / 4, posTexteY, h,
					h - (int) (3 * monitor.stat_double_reduction_Y));

			posTexteX = posTexteX - (largeurC1 + 3 * decaltxt);

			int labelTextWidth = getFontMetrics(labelFont).stringWidth("99999");

			if (monitor.nbHeader < 3) {
				mailLabel.setText("APP");
			} else {
				mailLabel.setText("A");
			}

			mailLabel.setFont(aliasFont);
			mailLabel.setForeground(color);
			mailLabel.setBackground(bgColor);
			add(mailLabel);

			mailLabel.setBounds(posTexteX - labelTextWidth, posTexteY,
					h + labelTextWidth + hauteur, h - (int) (3 * monitor.stat_double_reduction_Y));

			posTexteX = posTexteX - (largeurC1 + 5 * decaltxt);
			int mailLabelX = mailLabel.getBounds().x;

			gtwOLabel.setText(monitor.nbHeader < 3 ? "WFE" : "W");
			gtwOLabel.setFont(aliasFont);
			gtwOLabel.setForeground(color);
			gtwOLabel.setBackground(bgColor);

			add(gtwOLabel);
			gtwOLabel.setBounds(posTexteX - labelTextWidth, posTexteY,
					h + labelTextWidth + hauteur, h - (int) (3 * monitor.stat_double_reduction_Y));

			posTexteX = posTexteX - (largeurC1 + 5 * decaltxt);

			int aliasLimitX = gtwOLabel.getBounds().x;

			aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y,
					aliasLimitX - aliasLabel.getBounds().x, aliasLabel.getBounds().height);
		} else if (sepType == 6)
		{

			// Types 6, 7 and 2 show a single heading, and the alias ends where it starts.
			posTexteX = posTexteXDroite - (largeurC1 + largeurC2 + 4 + 4) - (largeurC1 + 3 * decaltxt);

			int labelTextWidth = getFontMetrics(labelFont).stringWidth("99999");

			if (monitor.nbHeader < 3) {
				mailLabel.setText("Places");
			} else {
				mailLabel.setText("P");
			}

			mailLabel.setFont(aliasFont);
			mailLabel.setForeground(color);
			mailLabel.setBackground(bgColor);
			add(mailLabel);

			mailLabel.setBounds(posTexteX - labelTextWidth, posTexteY, h + labelTextWidth + hauteur,
					h - (int) (3 * monitor.stat_double_reduction_Y));

			posTexteX = posTexteX - (largeurC1 + 5 * decaltxt);
			int mailLabelX = mailLabel.getBounds().x;

			aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y,
					mailLabelX - aliasLabel.getBounds().x, aliasLabel.getBounds().height);

		}

		else if (sepType == 7)
		{

			posTexteX = posTexteXDroite - (largeurC1 + largeurC2 + 4 + 4) - (largeurC1 + 3 * decaltxt);

			int labelTextWidth = getFontMetrics(labelFont).stringWidth("99999");

			if (monitor.nbHeader < 3) {
				mailLabel.setText("User");
			} else {
				mailLabel.setText("U");
			}

			mailLabel.setFont(aliasFont);
			mailLabel.setForeground(color);
			mailLabel.setBackground(bgColor);
			add(mailLabel);

			mailLabel.setBounds(posTexteX - labelTextWidth, posTexteY,
					h + labelTextWidth + hauteur, h - (int) (3 * monitor.stat_double_reduction_Y));

			posTexteX = posTexteX - (largeurC1 + 5 * decaltxt);
			int mailLabelX = mailLabel.getBounds().x;

			aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y,
					mailLabelX - aliasLabel.getBounds().x, aliasLabel.getBounds().height);

		}

		else if (sepType == 2)
		{

			posTexteX = posTexteXDroite - (largeurC1 + largeurC2 + 4 + 4) - (largeurC1 + 3 * decaltxt);

			int labelTextWidth = getFontMetrics(labelFont).stringWidth("99999");

			// Both branches give the same text, so this heading does not shrink when there are 3
			// or more headers.
			if (monitor.nbHeader < 3) {
				mailLabel.setText("DB2");
			} else {
				mailLabel.setText("DB2");
			}

			mailLabel.setFont(aliasFont);
			mailLabel.setForeground(color);
			mailLabel.setBackground(bgColor);
			add(mailLabel);

			mailLabel.setBounds(posTexteX - labelTextWidth, posTexteY,
					h + labelTextWidth + hauteur, h - (int) (3 * monitor.stat_double_reduction_Y));

			posTexteX = posTexteX - (largeurC1 + 5 * decaltxt);
			int mailLabelX = mailLabel.getBounds().x;

			aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y,
					mailLabelX - aliasLabel.getBounds().x, aliasLabel.getBounds().height);

		}

		// Applies rec as the component bounds only after all labels are placed; after reset this
		// is a zero rectangle.
		setBounds(rec);

	}
}
