/*
 * An AWT panel that keeps a list of monitoring rows, each stored at the index given by its data's
 * pos, and lays a window of them out in columns. Each add method places, updates or replaces the
 * row at that index, choosing by the row's toString tag. reset sets the column count and rows per
 * column and builds one sub-panel per column. The add methods and setScreen use those sizes and
 * panels, so reset is expected to run first. The error flag and text are static, so they are
 * shared by every instance; while the flag is set, setScreen does nothing and paint draws the
 * message instead.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.util.Vector;

public class MainView extends Panel {
	private static final long serialVersionUID = 1L;

	/**
	 * Slots are indexed by each row's pos, and null marks an empty slot. Entries are told apart by
	 * their toString tag and then cast to Row or to their concrete class.
	 */
	private Vector serveur = new Vector();
	static boolean error;
	static String errorText;

	/**
	 * Number of columns. It is static, so it is shared by every instance, and the add methods
	 * divide the panel width by it.
	 */
	public static int nbHeader;
	protected int nbServerMax;
	/**
	 * Set in reset as nbS / nbC using integer division, so with 20 rows and 3 columns it is 6.
	 */
	private int nbRowParColonne;
	private int nbServerPerFrame;
	private GsxMonitor monitor;

	/**
	 * Holds the column panels in left-to-right order. reset rebuilds it, and setScreen picks from
	 * it by column index.
	 */
	private Vector panelVector = new Vector();

	/**
	 * Builds a compact copy of serveur in which each run of null or reseted slots becomes a single
	 * null, and live rows keep their order. For example, [A, null, resetB, C] becomes [A, null,
	 * C], and a leading run becomes one null because of the i == 0 case.
	 */
	private Vector cancelLines() {
		Vector vTemp = new Vector(serveur.size());

		for (int i = 0; i < serveur.size(); i++) {
			if ((serveur.elementAt(i) == null || ((Row) serveur.elementAt(i)).reseted)
					&& (i == 0 || (serveur.elementAt(i - 1) != null && !((Row) serveur.elementAt(i - 1)).reseted)))
				vTemp.addElement(null);

			if (serveur.elementAt(i) != null && !((Row) serveur.elementAt(i)).reseted)
				vTemp.addElement(serveur.elementAt(i));
		}

		return vTemp;
	}

	/**
	 * Shows at most nbServerPerFrame entries, starting at entry sup of the chosen list.
	 */
	public void setScreen(int sup) {
		if (error)
			return;

		Vector vTemp;
		boolean vide = false;
		// With avoidEmptyLines on, the compacted list is shown, so a run of empty slots takes up
		// only one cell.
		if (monitor.avoidEmptyLines) {
			vTemp = cancelLines();
		} else {
			vTemp = serveur;
		}
		// Clears each column before refilling, so rows from the previous frame do not stay on
		// screen.
		for (int i = 0; i < panelVector.size(); i++) {
			((Panel) panelVector.elementAt(i)).removeAll();
		}

		int index = 0;
		// Stops after one frame's worth of entries, or at the end of the list if that comes first.
		for (int i = sup; i != sup + nbServerPerFrame && i < vTemp.size(); i++) {
			// Moves to the next column each time i reaches a multiple of rows per column, except
			// on the first entry. With 5 rows per column and sup = 3, entries 3 and 4 go in column
			// 0 and entry 5 starts column 1.
			if (i % nbRowParColonne == 0 && i != sup) {
				index++;
			}

			if (vTemp.elementAt(i) != null) {
				if (((Row) vTemp.elementAt(i)).reseted) {
					vide = true;
				} else if (vTemp.elementAt(i).toString().equals("Server")) {
					((Panel) panelVector.elementAt(index)).add((Server) vTemp.elementAt(i));
				} else if (vTemp.elementAt(i).toString().equals("Separator")) {
					((Panel) panelVector.elementAt(index)).add((Separator) vTemp.elementAt(i));
				} else if (vTemp.elementAt(i).toString().equals("Url")) {
					((Panel) panelVector.elementAt(index)).add((Url) vTemp.elementAt(i));
				} else if (vTemp.elementAt(i).toString().equals("SameTime")) {
					((Panel) panelVector.elementAt(index)).add((SameTime) vTemp.elementAt(i));
				} else if (vTemp.elementAt(i).toString().equals("BES")) {
					((Panel) panelVector.elementAt(index)).add((BES) vTemp.elementAt(i));
				} else if (vTemp.elementAt(i).toString().equals("ComputerPorts")) {
					((Panel) panelVector.elementAt(index)).add((ComputerPorts) vTemp.elementAt(i));
				} else if (vTemp.elementAt(i).toString().equals("Exchange")) {
					((Panel) panelVector.elementAt(index)).add((Exchange) vTemp.elementAt(i));
				} else if (vTemp.elementAt(i).toString().equals("Exchange 2013")) {
					((Panel) panelVector.elementAt(index)).add((Exchange2013) vTemp.elementAt(i));
				} else if (vTemp.elementAt(i).toString().equals("Traveler")) {
					((Panel) panelVector.elementAt(index)).add((Traveler) vTemp.elementAt(i));
				} else if (vTemp.elementAt(i).toString().equals("Quickr")) {
					((Panel) panelVector.elementAt(index)).add((Quickr) vTemp.elementAt(i));
				} else if (vTemp.elementAt(i).toString().equals("SharePoint")) {
					((Panel) panelVector.elementAt(index)).add((SharePoint) vTemp.elementAt(i));
				}
			} else
				vide = true;
			// Empty or reseted slots get a blank panel in the monitor's background colour, so the
			// grid keeps its cell and the rows below do not move up.
			if (vide) {
				vide = false;
				Panel p = new Panel();
				p.setBackground(monitor.getMVBgColor());
				((Panel) panelVector.elementAt(index)).add(p);
			}

		}
	}

	/**
	 * No layout is set here; reset installs the grid layout.
	 */
	public MainView(GsxMonitor m) {
		super();
		monitor = m;
	}

	/**
	 * The slot must hold a Server, because the element is cast without checking its tag.
	 */
	public Server getServeur(int index) {
		return (Server) serveur.elementAt(index);
	}

	/**
	 * Pads the list with nulls up to pos, then reuses the row in place if its tag is "Server";
	 * otherwise it puts a new Server there. The row is sized to one grid cell, so an 800x600 panel
	 * with 4 columns and 10 rows gives cells of 200x60. Unlike the other add methods, exceptions
	 * here reach the caller.
	 */
	public void addServeur(ServerData nouvData) throws Exception {

		int pos = nouvData.pos;
		if (serveur.size() <= pos)
			serveur.setSize(pos + 1);

		Object temp = serveur.elementAt(pos);

		if (temp == null) {
			temp = new Server(monitor);
			((Server) temp).set(nouvData);
			serveur.setElementAt(temp, pos);
		} else if (temp.toString().equals("Server"))
			((Server) temp).set(nouvData);
		else {
			temp = new Server(monitor);

			((Server) temp).set(nouvData);
			serveur.setElementAt(temp, pos);
		}

		((Server) temp).setBounds(0, 0, (getBounds().width / nbHeader), (getBounds().height / nbRowParColonne));
		((Server) temp).initComponents();
	}

	/**
	 * Same placement pattern as addServeur, but any exception is caught and printed, so the caller
	 * is not told about it.
	 */
	public void addUrl(UrlData nouvData) throws Exception {

		int pos = nouvData.pos;
		try {
			if (serveur.size() <= pos)
				serveur.setSize(pos + 1);

			Object temp = serveur.elementAt(pos);

			if (temp == null) {
				temp = new Url(monitor);
				((Url) temp).set(nouvData);
				serveur.setElementAt(temp, pos);
			} else if (temp.toString().equals("Url"))
				((Url) temp).set(nouvData);
			else {
				temp = new Url(monitor);

				((Url) temp).set(nouvData);
				serveur.setElementAt(temp, pos);
			}

			((Url) temp).setBounds(0, 0, (getBounds().width / nbHeader), (getBounds().height / nbRowParColonne));
			((Url) temp).initComponents();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same pattern for the "Exchange" tag, with exceptions caught and printed.
	 */
	public void addExchange(ExchangeData nouvData) throws Exception {

		int pos = nouvData.pos;
		try {
			if (serveur.size() <= pos)
				serveur.setSize(pos + 1);

			Object temp = serveur.elementAt(pos);

			if (temp == null) {
				temp = new Exchange(monitor);
				((Exchange) temp).set(nouvData);
				serveur.setElementAt(temp, pos);
			} else if (temp.toString().equals("Exchange"))
				((Exchange) temp).set(nouvData);
			else {
				temp = new Exchange(monitor);

				((Exchange) temp).set(nouvData);
				serveur.setElementAt(temp, pos);
			}

			((Exchange) temp).setBounds(0, 0, (getBounds().width / nbHeader), (getBounds().height / nbRowParColonne));

			((Exchange) temp).initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This overload is chosen by the argument type and works on rows tagged "Exchange 2013". It
	 * declares no checked exception.
	 */
	public void addExchange(Exchange2013Data nouvData) {

		int pos = nouvData.pos;
		try {
			if (serveur.size() <= pos)
				serveur.setSize(pos + 1);

			Object temp = serveur.elementAt(pos);

			if (temp == null) {
				temp = new Exchange2013(monitor);
				((Exchange2013) temp).set(nouvData);
				serveur.setElementAt(temp, pos);
			} else if (temp.toString().equals("Exchange 2013"))
				((Exchange2013) temp).set(nouvData);
			else {
				temp = new Exchange2013(monitor);

				((Exchange2013) temp).set(nouvData);
				serveur.setElementAt(temp, pos);
			}

			((Exchange2013) temp).setBounds(0, 0, (getBounds().width / nbHeader), (getBounds().height / nbRowParColonne));

			((Exchange2013) temp).initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same pattern for "SameTime" rows.
	 */
	public void addSameTime(SameTimeData nouvData) throws Exception {

		int pos = nouvData.pos;
		try {
			if (serveur.size() <= pos)
				serveur.setSize(pos + 1);

			Object temp = serveur.elementAt(pos);

			if (temp == null) {
				temp = new SameTime(monitor);
				((SameTime) temp).set(nouvData);
				serveur.setElementAt(temp, pos);
			} else if (temp.toString().equals("SameTime"))
				((SameTime) temp).set(nouvData);
			else {
				temp = new SameTime(monitor);

				((SameTime) temp).set(nouvData);
				serveur.setElementAt(temp, pos);
			}

			((SameTime) temp).setBounds(0, 0, (getBounds().width / nbHeader), (getBounds().height / nbRowParColonne));

			((SameTime) temp).initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same pattern for "BES" rows.
	 */
	public void addBES(BESData nouvData) throws Exception {

		int pos = nouvData.pos;
		try {
			if (serveur.size() <= pos)
				serveur.setSize(pos + 1);

			Object temp = serveur.elementAt(pos);

			if (temp == null) {
				temp = new BES(monitor);
				((BES) temp).set(nouvData);
				serveur.setElementAt(temp, pos);
			} else if (temp.toString().equals("BES"))
				((BES) temp).set(nouvData);
			else {
				temp = new BES(monitor);

				((BES) temp).set(nouvData);
				serveur.setElementAt(temp, pos);
			}

			((BES) temp).setBounds(0, 0, (getBounds().width / nbHeader), (getBounds().height / nbRowParColonne));

			((BES) temp).initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes a Separator itself, not a data object. A new slot copies it through the constructor,
	 * and an existing separator is updated with set. setParent runs on every call, after the
	 * bounds are set.
	 */
	public void addSep(Separator nouvData) throws Exception {

		int pos = nouvData.getPos();
		try {
			if (serveur.size() <= pos)
				serveur.setSize(pos + 1);

			Object temp = serveur.elementAt(pos);

			if (temp == null) {
				temp = new Separator(nouvData);
				serveur.setElementAt(temp, pos);
			} else if (temp.toString().equals("Separator"))
				((Separator) temp).set(nouvData);
			else {
				temp = new Separator(nouvData);
				serveur.setElementAt(temp, pos);
			}

			((Separator) temp).setBounds(0, 0, (getBounds().width / nbHeader), (getBounds().height / nbRowParColonne));
			((Separator) temp).setParent(monitor);
			((Separator) temp).initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same pattern for "ComputerPorts" rows.
	 */
	public void addComputerPort(ComputerPortsData nouvData) throws Exception {

		int pos = nouvData.pos;
		try {
			if (serveur.size() <= pos)
				serveur.setSize(pos + 1);

			Object temp = serveur.elementAt(pos);

			if (temp == null) {
				temp = new ComputerPorts(monitor);
				((ComputerPorts) temp).set(nouvData);
				serveur.setElementAt(temp, pos);
			} else if (temp.toString().equals("ComputerPorts"))
				((ComputerPorts) temp).set(nouvData);
			else {
				temp = new ComputerPorts(monitor);

				((ComputerPorts) temp).set(nouvData);
				serveur.setElementAt(temp, pos);
			}

			((ComputerPorts) temp).setBounds(0, 0, (getBounds().width / nbHeader), (getBounds().height / nbRowParColonne));

			((ComputerPorts) temp).initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same pattern for "Quickr" rows.
	 */
	public void addQuickr(QuickrData nd) throws Exception {

		int pos = nd.pos;
		try {
			if (serveur.size() <= pos)
				serveur.setSize(pos + 1);

			Object temp = serveur.elementAt(pos);

			if (temp == null) {
				temp = new Quickr(monitor);
				((Quickr) temp).set(nd);
				serveur.setElementAt(temp, pos);
			} else if (temp.toString().equals("Quickr"))
				((Quickr) temp).set(nd);
			else {
				temp = new Quickr(monitor);

				((Quickr) temp).set(nd);
				serveur.setElementAt(temp, pos);
			}

			((Quickr) temp).setBounds(0, 0, (getBounds().width / nbHeader), (getBounds().height / nbRowParColonne));

			((Quickr) temp).initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same pattern for "Traveler" rows.
	 */
	public void addTraveler(TravelerData nd) throws Exception {
		int pos = nd.pos;
		try {
			if (serveur.size() <= pos)
				serveur.setSize(pos + 1);

			Object temp = serveur.elementAt(pos);

			if (temp == null) {
				temp = new Traveler(monitor);
				((Traveler) temp).set(nd);
				serveur.setElementAt(temp, pos);
			} else if (temp.toString().equals("Traveler"))
				((Traveler) temp).set(nd);
			else {
				temp = new Traveler(monitor);

				((Traveler) temp).set(nd);
				serveur.setElementAt(temp, pos);
			}

			((Traveler) temp).setBounds(0, 0, (getBounds().width / nbHeader), (getBounds().height / nbRowParColonne));

			((Traveler) temp).initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same pattern for "SharePoint" rows.
	 */
	public void addSharepoint(SharePointData nd) throws Exception {
		int pos = nd.pos;
		try {
			if (serveur.size() <= pos)
				serveur.setSize(pos + 1);

			Object temp = serveur.elementAt(pos);

			if (temp == null) {
				temp = new SharePoint(monitor);
				((SharePoint) temp).set(nd);
				serveur.setElementAt(temp, pos);
			} else if (temp.toString().equals("SharePoint"))
				((SharePoint) temp).set(nd);
			else {
				temp = new SharePoint(monitor);

				((SharePoint) temp).set(nd);
				serveur.setElementAt(temp, pos);
			}

			((SharePoint) temp).setBounds(0, 0, (getBounds().width / nbHeader), (getBounds().height / nbRowParColonne));

			((SharePoint) temp).initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Draws only when the static error flag is set, after setError has cleared the panel and set
	 * its layout to null.
	 */
	public void paint(Graphics g) {

		if (error) {
			afficheErreur(g);
		}
	}

	/**
	 * Draws errorText from (50, 100), starting a new line at each literal backslash-newline
	 * marker; each line moves down by one font height. So a\newlineb draws "a" at y=100 and "b" at
	 * 100 plus the font height.
	 */
	private void afficheErreur(Graphics g) {
		g.setColor(Color.black);
		Font f = new Font("", Font.PLAIN, 12);
		g.setFont(f);
		int x = 50;
		int y = 100;
		String mess = errorText;
		int index = 0;

		while (true) {
			index = mess.indexOf("\\newline");
			if (index != -1) {
				g.drawString(mess.substring(0, index), x, y);
				// Skips the 8 characters of the marker.
				mess = mess.substring(index + 8);
				y += g.getFontMetrics().getHeight();
				continue;
			} else {
				g.drawString(mess, x, y);
				break;
			}
		}

	}

	/**
	 * Removes tooltips from every recognised row kind. Separators and unknown tags are left as
	 * they are.
	 */
	public void cleanTooltips() {

		if (serveur != null) {
			for (int i = 0; i < serveur.size(); i++) {
				if (serveur.elementAt(i) != null) {
					if (serveur.elementAt(i).toString().equals("Server"))
						((Server) serveur.elementAt(i)).removeToolTip();
					else if (serveur.elementAt(i).toString().equals("Url"))
						((Url) serveur.elementAt(i)).removeToolTip();
					else if (serveur.elementAt(i).toString().equals("SameTime"))
						((SameTime) serveur.elementAt(i)).removeToolTip();
					else if (serveur.elementAt(i).toString().equals("BES"))
						((BES) serveur.elementAt(i)).removeToolTip();
					else if (serveur.elementAt(i).toString().equals("ComputerPorts"))
						((ComputerPorts) serveur.elementAt(i)).removeToolTip();
					else if (serveur.elementAt(i).toString().equals("Exchange"))
						((Exchange) serveur.elementAt(i)).removeToolTip();
					else if (serveur.elementAt(i).toString().equals("Exchange 2013"))
						((Exchange2013) serveur.elementAt(i)).removeToolTip();
					else if (serveur.elementAt(i).toString().equals("Quickr"))
						((Quickr) serveur.elementAt(i)).removeToolTip();
					else if (serveur.elementAt(i).toString().equals("Traveler"))
						((Traveler) serveur.elementAt(i)).removeToolTip();
					else if (serveur.elementAt(i).toString().equals("SharePoint"))
						((SharePoint) serveur.elementAt(i)).removeToolTip();
				}
			}
		}
	}

	/**
	 * Stores the sizes, clears the error, removes tooltips and resets every row; any tag not
	 * listed is treated as a Separator. It then rebuilds the columns. nbC must be nonzero, because
	 * it is used as a divisor.
	 */
	public void reset(int nbM, int nbC, int nbS) {
		error = false;
		nbServerPerFrame = nbS;
		nbServerMax = nbM;
		nbHeader = nbC;

		cleanTooltips();

		nbRowParColonne = (nbS / nbC);
		for (int i = 0; i < serveur.size(); i++) {
			Object temp = serveur.elementAt(i);

			if (temp != null) {
				if (temp.toString().equals("Server"))
					((Server) temp).reset();
				else if (temp.toString().equals("Url"))
					((Url) temp).reset();
				else if (temp.toString().equals("SameTime"))
					((SameTime) temp).reset();
				else if (temp.toString().equals("BES"))
					((BES) temp).reset();
				else if (temp.toString().equals("ComputerPorts"))
					((ComputerPorts) temp).reset();
				else if (temp.toString().equals("Exchange"))
					((Exchange) temp).reset();
				else if (temp.toString().equals("Exchange 2013"))
					((Exchange2013) temp).reset();
				else if (temp.toString().equals("Quickr"))
					((Quickr) temp).reset();
				else if (temp.toString().equals("Traveler"))
					((Traveler) temp).reset();
				else if (temp.toString().equals("SharePoint"))
					((SharePoint) temp).reset();
				else
					((Separator) temp).reset();
			}
		}
		// The outer GridLayout uses its default single row, so the nbC column panels share the
		// width equally. Each column stacks nbRowParColonne cells vertically.
		panelVector.removeAllElements();
		this.removeAll();
		setLayout(new GridLayout());
		for (int i = 0; i < nbC; i++) {
			Panel p = new Panel(new GridLayout(nbRowParColonne, 1));
			add(p);
			panelVector.addElement(p);
		}
	}

	/**
	 * An empty message only clears the flag and the text; it does not rebuild the layout or
	 * repaint, so reset or setScreen must follow. A non-empty message removes all children and
	 * sets the layout to null. It then repaints, so paint shows the text.
	 */
	public void setError(String mess) {
		if (mess.equals("")) {
			error = false;
			errorText = "";
		} else {
			error = true;
			errorText = mess;
			removeAll();
			setLayout(null);
			repaint();
		}
	}

}
