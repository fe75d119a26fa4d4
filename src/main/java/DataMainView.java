/*
 * Turns a flat Properties table of monitor settings into header, server, URL, separator and other
 * display objects, and passes each finished object to the data manager given to the constructor.
 * Callers first hand over the table with setProperties, then call initHeader, which fills the
 * shared HeaderData with the per-category counts and registers it. Each init method then walks
 * keys of the form prefix.i.field from i = 0 up to its count. It skips entries filtered out by the
 * include and exclude vectors held on the GsxMonitor, and parses the remaining LED strings with
 * the private semicolon-field helpers. A missing required key or a parsing failure is reported
 * through setError, and the method stops, so objects added before the failure stay registered.
 */
import java.awt.Color;
import java.util.Properties;
import java.util.Vector;

public class DataMainView {

	/**
	 * Field delimiter for every LED and label string parsed by the helpers below. It is static and
	 * not final, so changing it alters parsing for all instances at once.
	 */
	static char charSeparator = ';';

	/**
	 * Receives every parsed object and every error message. It is the same object as monitor, seen
	 * through the interface.
	 */
	private IGereDataMainView gestionnaireDeDonnee;

	/**
	 * Starts empty. Until setProperties replaces it, initHeader finds no hdr.nbServerMax and
	 * reports that key as missing.
	 */
	private Properties donnee = new Properties();

	/**
	 * Filled by initHeader and registered with the manager. The init methods read their loop
	 * counts from here, except initServeur, which reads the header back from the manager.
	 */
	private HeaderData headerData;

	private int nbServerPerFrame;

	private int serverPosition;

	/**
	 * Raw MVVersion value, left null unless initHeader gets past its required header keys.
	 * IsCompatibleVersion compares it.
	 */
	private String MainViewVersion;

	/**
	 * IsCompatibleVersion accepts MVVersion only when it equals this string exactly, with no
	 * numeric comparison.
	 */
	private final String MVCurrentVersion = "9.2";

	/**
	 * Default background colour, returned by getMVBgColor unless initHeader parses a valid
	 * hdr.mvBgColor.
	 */
	private Color mvBgColor=new Color(110,110,110);

	/**
	 * Source of the include and exclude vectors and their parallel Boolean "checked" vectors that
	 * drive the filtering in every init method.
	 */
	private GsxMonitor monitor;
	
	/**
	 * Constructeur
	 */
	public DataMainView(IGereDataMainView gestionnaireDeDonnee) {

		// The cast requires the manager to also be a GsxMonitor; any other implementation throws
		// ClassCastException here, before anything is stored.
		monitor = (GsxMonitor) gestionnaireDeDonnee;
		this.gestionnaireDeDonnee = gestionnaireDeDonnee;
		// Placeholder header so that the field is never null before initHeader runs.
		headerData = new HeaderData(0);
	}

	public void setNbServerPerFrame(int nb) {
		this.nbServerPerFrame = nb;
	}

	/**
	 * void initHeader() Cette methode cree l'objet ayant les informations du
	 * header ( la description de la fenetre).
	 */
	public void initHeader(int i) {

		// The header index is stored first, so it is set even when a required key below is missing
		// and the method returns early.
		headerData.setNbHeader(i);
		try {
			// Required key: when it is absent, the error is reported and the header is never
			// passed to addHeader.
			if ((donnee.getProperty("hdr.nbServerMax")) == null) {

				this.gestionnaireDeDonnee.setError("Data  :hdr.nbServerMax");

				return;
			}

			headerData.nbServeurMax = Utils.getPropertyToInt("hdr.nbServerMax", donnee);

			// hdr.nbServer is required but only checked here; it is parsed below, when nbServeur
			// is computed.
			if ((donnee.getProperty("hdr.nbServer")) == null) {
				this.gestionnaireDeDonnee.setError("Data  :hdr.nbServer");

				return;
			}

			// The optional counts below all default to 0 when their key is absent. A present but
			// non-numeric value ends the method through the NumberFormatException branch.
			if (donnee.getProperty("hdr.nbUrl") == null) {
				headerData.nbUrl = 0;
			} else {
				headerData.nbUrl = Utils.getPropertyToInt("hdr.nbUrl", donnee);
			}

			if (donnee.getProperty("hdr.nbSametime") == null) {
				headerData.nbSameTime = 0;
			} else {
				headerData.nbSameTime = Utils.getPropertyToInt("hdr.nbSametime", donnee);
			}

			if (donnee.getProperty("hdr.nbBES") == null) {
				headerData.nbBES = 0;
			} else {
				headerData.nbBES = Utils.getPropertyToInt("hdr.nbBES", donnee);
			}

			if (donnee.getProperty("hdr.nbPorts") == null) {
				headerData.nbComputerPorts = 0;
			} else {
				headerData.nbComputerPorts = Utils.getPropertyToInt("hdr.nbPorts", donnee);
			}

			if (donnee.getProperty("hdr.nbExchange") == null) {
				headerData.nbExchange = 0;
			} else {
				headerData.nbExchange = Utils.getPropertyToInt("hdr.nbExchange", donnee);
			}

			if (donnee.getProperty("hdr.nbExchange2010") == null) {
				headerData.nbExchange2010 = 0;
			} else {
				headerData.nbExchange2010 = Utils.getPropertyToInt("hdr.nbExchange2010", donnee);
			}

			if (donnee.getProperty("hdr.nbExchange2013") == null) {
				headerData.nbExchange2013 = 0;
			} else {
				headerData.nbExchange2013 = Utils.getPropertyToInt("hdr.nbExchange2013", donnee);
			}

			if (donnee.getProperty("hdr.nbQuickr") == null) {
				headerData.nbQuickr = 0;
			} else {
				headerData.nbQuickr = Utils.getPropertyToInt("hdr.nbQuickr", donnee);
			}

			if (donnee.getProperty("hdr.nbTraveler") == null) {
				headerData.nbTraveler = 0;
			} else {
				headerData.nbTraveler = Utils.getPropertyToInt("hdr.nbTraveler", donnee);
			}

			if (donnee.getProperty("hdr.nbSharePoint") == null) {
				headerData.nbSharepoint = 0;
			} else {
				headerData.nbSharepoint = Utils.getPropertyToInt("hdr.nbSharePoint", donnee);
			}

			// nbServeur is the total of plain servers, URLs, same-time entries and BES entries.
			// For example, hdr.nbServer=10, nbUrl=2, nbSametime=1 and nbBES=3 give 16, and
			// initServeur subtracts the three extras again to get back to 10.
			headerData.nbServeur = Utils.getPropertyToInt("hdr.nbServer", donnee) + headerData.nbUrl + headerData.nbSameTime
					+ headerData.nbBES;

			// mVersion is required. After this check the property is known to be present, so the
			// second null test below cannot trigger.
			if ((donnee.getProperty("hdr.mVersion")) == null) {
				this.gestionnaireDeDonnee.setError("Data  :hdr.mVersion");
				return;
			}

			headerData.mVersion = donnee.getProperty("hdr.mVersion");

			if (headerData.mVersion == null) {
				this.gestionnaireDeDonnee.setError("Bad data :hdr.mVersion");
				return;
			}
			
			// Read without a null check: an absent MVVersion leaves the field null, which
			// IsCompatibleVersion treats as incompatible.
			MainViewVersion = donnee.getProperty("MVVersion");			
			
			// The header is registered only after all required keys have been read. initServeur
			// depends on this, because it reads the header back through getHeader().
			gestionnaireDeDonnee.addHeader(headerData);
			
			// optional background colour; keep the default when absent or invalid
			try {
				mvBgColor=Utils.getPropertyToColor("hdr.mvBgColor", donnee);
			} catch (Exception e) {				
			}
			
		} catch (NumberFormatException e) {
			// Covers a malformed integer in any of the counts above. Other exceptions fall to the
			// next branch with their own text.
			this.gestionnaireDeDonnee.setError("Error in definition of Header in Monitmv.txt");

			return;
		} catch (Exception e) {
			// Any other failure is reported with the exception's string form instead of a fixed
			// message.
			this.gestionnaireDeDonnee.setError(e.toString());
		}
	}

	/**
	 * Returns true only for an exact, case-sensitive match with MVCurrentVersion. It returns false
	 * before initHeader has run, or when that method stopped before reading MVVersion.
	 */
	public boolean IsCompatibleVersion() {

		if (MainViewVersion == null)
			return false;

		if (MainViewVersion.equals(MVCurrentVersion))
			return true;

		return false;
	}

	/**
	 * Include test for categories that track matches. arrChecked is a Boolean vector with the same
	 * indices as arrToInclude, and each include entry can admit one alias only. For example, with
	 * entries [A, A] both unchecked, the first two aliases named A are admitted and a third is
	 * rejected. The match ignores case.
	 */
	private boolean isIncludedServer(String svrName, Vector arrToInclude, Vector arrChecked) {

		for (int i = 0; i < arrToInclude.size(); i++) {
			// An already checked entry is passed over, so the search goes on to later entries. The
			// cast fails if arrChecked holds anything but Boolean values.
			if (svrName.equalsIgnoreCase(arrToInclude.elementAt(i).toString()) && ((Boolean) arrChecked.elementAt(i)).booleanValue() != true) {
				// Marking the entry is a side effect that lasts across calls, because the vector
				// belongs to the monitor. Two methods that share one vector use up each other's
				// matches.
				arrChecked.setElementAt(new Boolean(true), i);
				return true;
			}
		}

		return false;
	}

	/**
	 * Plain include test used only for the svr.* entries: a case-insensitive match on any entry
	 * admits the alias, with no record kept, so duplicate aliases are all admitted.
	 */
	private boolean isIncludedServer(String svrName, Vector arrToInclude) {

		for (int i = 0; i < arrToInclude.size(); i++) {
			if (svrName.equalsIgnoreCase(arrToInclude.elementAt(i).toString())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Exclude test with per-entry tracking: each matching entry excludes one alias only. An entry
	 * equal to EXCLUDE_ALL_SVRS (ignoring case) excludes every name reached in the loop, so it
	 * also catches names that only matched already used entries listed before it.
	 */
	private boolean isExcludedServer(String svrName, Vector arrToExclude, Vector arrChecked) {

		for (int i = 0; i < arrToExclude.size(); i++) {
			if (svrName.equalsIgnoreCase(arrToExclude.elementAt(i).toString())) {
				// svrName contain en ToExclude. One test if the ToExclude has
				// not been checked
				if (((Boolean) arrChecked.elementAt(i)).booleanValue() != true) {
					arrChecked.setElementAt(new Boolean(true), i);
					return true;
				}
			}

			else if (arrToExclude.elementAt(i).toString().equalsIgnoreCase("EXCLUDE_ALL_SVRS")) {
				// The wildcard is tested only when the name did not match this entry, so a name
				// spelled EXCLUDE_ALL_SVRS goes through the tracked branch instead.
				return true;
			}
		}

		return false;
	}

	/**
	 * Untracked exclude test for svr.* entries: any case-insensitive match, or an EXCLUDE_ALL_SVRS
	 * entry, excludes the alias every time it appears.
	 */
	private boolean isExcludedServer(String svrName, Vector arrToExclude) {

		for (int i = 0; i < arrToExclude.size(); i++) {
			if (svrName.equalsIgnoreCase(arrToExclude.elementAt(i).toString()))
				return true;
			else if (arrToExclude.elementAt(i).toString().equalsIgnoreCase("EXCLUDE_ALL_SVRS")) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Builds one ServerData per svr.i entry. It requires initHeader to have registered the header
	 * first, since the counts come from gestionnaireDeDonnee.getHeader().
	 */
	public void initServeur() {
		int i = 0;
		int nbServeursALire;
		serverPosition = 0;

		int nbloop = 0;
		// arg holds the key shown in the error message for a missing pos.
		String arg = "rien";

		// Undoes the sum made in initHeader, leaving the raw hdr.nbServer value. Example: 16 - 2 -
		// 1 - 3 = 10.
		nbloop = this.gestionnaireDeDonnee.getHeader().nbServeur - headerData.nbUrl - headerData.nbSameTime - headerData.nbBES;
		int maxsvr = this.gestionnaireDeDonnee.getHeader().nbServeurMax;

		try {
			// Caps the number of entries read at hdr.nbServerMax. With 10 declared and a maximum
			// of 8, only svr.0 to svr.7 are read.
			if (nbloop > maxsvr)
				nbServeursALire = maxsvr;
			else
				nbServeursALire = nbloop;

			// i indexes keys, not added servers. Filtered entries use up an index, so fewer than
			// nbServeursALire servers can reach addServeur.
			while (i != nbServeursALire) {
				ServerData serveur = new ServerData();

				arg = "svr." + i + ".pos";

				if ((donnee.getProperty("svr." + i + ".pos")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + arg);
					return;
				}

				// pos and realpos start from the same parsed value. A malformed number throws,
				// which the catch at the end reports with the current index.
				serveur.pos = Utils.getPropertyToInt("svr." + i + ".pos", donnee);
				serveur.realpos = Utils.getPropertyToInt("svr." + i + ".pos", donnee);

				if ((donnee.getProperty("svr." + i + ".alias")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :svr." + i + ".alias");
					return;
				}

				// A null include vector means no include filter. Both filter branches must
				// increment i before continue, or the while loop would repeat the same index
				// forever.
				if (monitor.serversToInclude != null) {
					if (!isIncludedServer(donnee.getProperty("svr." + i + ".alias"), monitor.serversToInclude)) {
						i++;
						continue;
					}
				}

				// Exclusion is tested only after inclusion, so an alias must pass both lists to be
				// kept.
				if (monitor.serversToExclude != null) {
					if (isExcludedServer(donnee.getProperty("svr." + i + ".alias"), monitor.serversToExclude)) {
						i++;
						continue;
					}
				}

				serveur.alias = donnee.getProperty("svr." + i + ".alias");

				String str;

				str = donnee.getProperty("svr." + i + ".led.0");

				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "svr." + i + ".led.0");
					return;
				}

				// led.0 uses the plain LED layout: field 0 is the "1" flag and field 1 is the
				// colour, which must end with a separator.
				serveur.led0Checked = this.getLedInfoChecked(str);
				serveur.led0Color = this.getLedInfoColor(str);

				str = donnee.getProperty("svr." + i + ".led.0.1");

				if (str == null) {
					serveur.taskColor = Color.lightGray;
					serveur.taskMonitoringEnabled = false;
				} else {
					// The "1;" prefix turns the value's own first field into the colour field and
					// forces the flag true. The key's presence alone enables task monitoring, and
					// a value with no separator gives a null colour, because getLedInfoColor
					// swallows the error.
					serveur.taskMonitoringEnabled = this.getLedInfoChecked("1;" + str);
					serveur.taskColor = this.getLedInfoColor("1;" + str);
				}

				str = donnee.getProperty("svr." + i + ".led.1");

				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "svr." + i + ".led.1");
					return;
				}

				serveur.led1Checked = this.getLedInfoChecked(str);
				serveur.led1Color = this.getLedInfoColor(str);

				str = donnee.getProperty("svr." + i + ".led.2");

				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "svr." + i + ".led.2");
					return;
				}

				serveur.led2Checked = this.getLedInfoChecked(str);
				serveur.led2Color = this.getLedInfoColor(str);

				// Ledf0

				str = donnee.getProperty("svr." + i + ".ledLabel.0");

				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "svr." + i + ".ledLabel.0");
					return;
				}

				// Label strings use five fields: visible;checked;colour;textUp;textDown; and each
				// needs a closing separator. For example, 1;0;C;12;3; gives visible true, checked
				// false, colour C, up 12 and down 3.
				serveur.ledLabel0Visible = this.getLedLabelInfoVisible(str);
				serveur.ledLabel0Checked = this.getLedLabelInfoChecked(str);
				serveur.ledLabel0Color = this.getLedLabelInfoColor(str);
				serveur.ledLabel0TextUp = this.getLedLabelInfoTextUp(str);
				serveur.ledLabel0TextDown = this.getLedLabelInfoTextDown(str);

				// Ledf1

				str = donnee.getProperty("svr." + i + ".ledLabel.1");

				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "svr." + i + ".ledLabel.1");
					return;
				}

				serveur.ledLabel1Visible = this.getLedLabelInfoVisible(str);
				serveur.ledLabel1Checked = this.getLedLabelInfoChecked(str);
				serveur.ledLabel1Color = this.getLedLabelInfoColor(str);
				serveur.ledLabel1TextUp = this.getLedLabelInfoTextUp(str);
				serveur.ledLabel1TextDown = this.getLedLabelInfoTextDown(str);

				// Ledf2

				str = donnee.getProperty("svr." + i + ".ledLabel.2");

				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "svr." + i + ".ledLabel.2");
					return;
				}

				serveur.ledLabel2Visible = this.getLedLabelInfoVisible(str);
				serveur.ledLabel2Checked = this.getLedLabelInfoChecked(str);
				serveur.ledLabel2Color = this.getLedLabelInfoColor(str);
				serveur.ledLabel2TextUp = this.getLedLabelInfoTextUp(str);
				serveur.ledLabel2TextDown = this.getLedLabelInfoTextDown(str);

				// Tool tips

				str = donnee.getProperty("svr." + i + ".text");

				// Unlike the tt.* keys below, an absent text key leaves this tooltip null rather
				// than empty.
				serveur.toolTipText_String = str;

				// The optional tooltips tt.0 to tt.6 default to the empty string.
				str = donnee.getProperty("svr." + i + ".tt.0");

				if (str != null)
					serveur.toolTipText_String0 = str;
				else
					serveur.toolTipText_String0 = "";

				str = donnee.getProperty("svr." + i + ".tt.1");

				if (str != null)
					serveur.toolTipText_String1 = str;
				else
					serveur.toolTipText_String1 = "";

				str = donnee.getProperty("svr." + i + ".tt.2");

				if (str != null)
					serveur.toolTipText_String2 = str;
				else
					serveur.toolTipText_String2 = "";

				str = donnee.getProperty("svr." + i + ".tt.3");

				if (str != null)
					serveur.toolTipText_String3 = str;
				else
					serveur.toolTipText_String3 = "";

				str = donnee.getProperty("svr." + i + ".tt.4");

				if (str != null)
					serveur.toolTipText_String4 = str;
				else
					serveur.toolTipText_String4 = "";

				str = donnee.getProperty("svr." + i + ".tt.5");

				if (str != null)
					serveur.toolTipText_String5 = str;
				else
					serveur.toolTipText_String5 = "";

				str = donnee.getProperty("svr." + i + ".tt.6");

				if (str != null)
					serveur.toolTipText_String6 = str;
				else
					serveur.toolTipText_String6 = "";

				// The server is passed on only after every required key is present. A missing key
				// returns before this line, so that entry is never added.
				this.gestionnaireDeDonnee.addServeur(serveur);
				i++;
			}
		} catch (Exception e) {
			// Every exception inside the loop, including parse and substring errors from the
			// helpers, ends the method with the index that failed.
			this.gestionnaireDeDonnee.setError("Error in definition of Server: " + i + " in Monitmv.txt");

			return;
		}
	}

	/**
	 * Builds UrlData objects for url.0 up to hdr.nbUrl - 1. Only pos, alias and led.0 are
	 * required, and the tt.0 tooltip is optional.
	 */
	public void initUrl() {
		int i = 0;

		String arg = "rien";

		try {
			// The loop runs until i equals the count, so a count of 0 reads nothing.
			while (i != headerData.nbUrl) {
				UrlData url = new UrlData();

				arg = "url." + i + ".pos";

				if ((donnee.getProperty("url." + i + ".pos")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + arg);

					return;
				}

				url.pos = Utils.getPropertyToInt("url." + i + ".pos", donnee);
				url.realpos = Utils.getPropertyToInt("url." + i + ".pos", donnee);

				if ((donnee.getProperty("url." + i + ".alias")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :url." + i + ".alias");

					return;
				}

				if (monitor.URLToInclude != null) {
					// Uses the tracked include test, so each include entry admits one URL alias
					// only, in the order the URL entries are read.
					if (!isIncludedServer(donnee.getProperty("url." + i + ".alias"), monitor.URLToInclude, monitor.URLIncChecked)) {
						i++;
						continue;
					}
				}

				if (monitor.URLToExclude != null) {
					// Filtered entries advance i without being added, just as in initServeur.
					if (isExcludedServer(donnee.getProperty("url." + i + ".alias"), monitor.URLToExclude, monitor.URLExcChecked)) {
						i++;
						continue;
					}

				}

				url.alias = donnee.getProperty("url." + i + ".alias");

				String str;
				str = donnee.getProperty("url." + i + ".led.0");
				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "url." + i + ".led.0");

					return;
				}

				url.led0Checked = this.getLedInfoChecked(str);
				url.led0Color = this.getLedInfoColor(str);

				str = donnee.getProperty("url." + i + ".tt.0");

				if (str != null)
					url.toolTipText_String0 = str;
				else
					url.toolTipText_String0 = "";

				// Only unfiltered, fully parsed entries reach the manager.
				this.gestionnaireDeDonnee.addUrl(url);
				i++;
			}
		} catch (Exception e) {
			// The trace is printed as well as the error passed to setError.
			e.printStackTrace();
			this.gestionnaireDeDonnee.setError("Error in definition of Server: " + i + " in Monitmv.txt");

			return;
		}
	}

	/**
	 * Builds SameTimeData objects for smt.0 up to hdr.nbSametime - 1. Unlike servers and exchange
	 * entries, led.0.1 is required here.
	 */
	public void initSameTime() {
		int i = 0;

		String arg = "rien";

		try {
			while (i != headerData.nbSameTime) {
				SameTimeData sametime = new SameTimeData();

				arg = "smt." + i + ".pos";

				if ((donnee.getProperty("smt." + i + ".pos")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + arg);

					return;
				}

				sametime.pos = Utils.getPropertyToInt("smt." + i + ".pos", donnee);
				sametime.realpos = Utils.getPropertyToInt("smt." + i + ".pos", donnee);

				if ((donnee.getProperty("smt." + i + ".alias")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :smt." + i + ".alias");

					return;
				}

				// Same-time entries have their own include, exclude and checked vectors, separate
				// from those of other categories.
				if (monitor.SmtToInclude != null) {
					if (!isIncludedServer(donnee.getProperty("smt." + i + ".alias"), monitor.SmtToInclude, monitor.SmtIncChecked)) {
						i++;
						continue;
					}
				}

				if (monitor.SmtToExclude != null) {
					if (isExcludedServer(donnee.getProperty("smt." + i + ".alias"), monitor.SmtToExclude, monitor.SmtExcChecked)) {
						i++;
						continue;
					}
				}

				sametime.alias = donnee.getProperty("smt." + i + ".alias");

				String str;
				str = donnee.getProperty("smt." + i + ".led.0");

				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "smt." + i + ".led.0");

					return;
				}

				sametime.led0Checked = this.getLedInfoChecked(str);
				sametime.led0Color = this.getLedInfoColor(str);

				// A missing led.0.1 stops the method with an error, and no same-time entry from
				// this index on is added.
				str = donnee.getProperty("smt." + i + ".led.0.1");

				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "smt." + i + ".led.0.1");

					return;
				}

				// The value is not split on separators: its last character is removed and the rest
				// is handed to strToColor. A value such as C; becomes C, while an empty value
				// throws and ends the method through the catch.
				sametime.led01Color = Utils.strToColor(str.substring(0, str.length() - 1));

				str = donnee.getProperty("smt." + i + ".tt.0");

				if (str != null)
					sametime.toolTipText_String0 = str;
				else
					sametime.toolTipText_String0 = "";

				// The optional ledLabel.2 drives the DB2 LED. When it is absent the LED is hidden
				// and unchecked, and the colour and texts are left unset.
				str = donnee.getProperty("smt." + i + ".ledLabel.2");

				if (str == null) {
					sametime.ledDB2Visible = false;
					sametime.ledDB2Checked = false;
				} else {
					sametime.ledDB2Visible = true;
					sametime.ledDB2Color = this.getLedLabelInfoColor(str);
					sametime.ledDB2Checked = this.getLedLabelInfoChecked(str);
					sametime.ledLabelDB2TextDown = this.getLedLabelInfoTextDown(str);
					sametime.ledLabelDB2TextUp = this.getLedLabelInfoTextUp(str);
				}

				str = donnee.getProperty("smt." + i + ".tt.1");

				if (str != null)
					sametime.toolTipText_DB2 = str;
				else
					sametime.toolTipText_DB2 = "";

				this.gestionnaireDeDonnee.addSameTime(sametime);
				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.gestionnaireDeDonnee.setError("Error in definition of Server: " + i + " in Monitmv.txt");

			return;
		}
	}

	/**
	 * Builds BESData objects for bes.0 up to hdr.nbBES - 1. All four LED keys led.0 to led.3 are
	 * required, and the tooltips are optional.
	 */
	public void initBES() {
		int i = 0;

		String arg = "rien";

		try {
			while (i != headerData.nbBES) {
				BESData bes = new BESData();

				arg = "bes." + i + ".pos";

				if ((donnee.getProperty("bes." + i + ".pos")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + arg);

					return;
				}

				bes.pos = Utils.getPropertyToInt("bes." + i + ".pos", donnee);
				bes.realpos = Utils.getPropertyToInt("bes." + i + ".pos", donnee);

				if ((donnee.getProperty("bes." + i + ".alias")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :bes." + i + ".alias");

					return;
				}

				if (monitor.BESToInclude != null) {
					if (!isIncludedServer(donnee.getProperty("bes." + i + ".alias"), monitor.BESToInclude, monitor.BESIncChecked)) {
						i++;
						continue;
					}
				}

				if (monitor.BESToExclude != null) {
					if (isExcludedServer(donnee.getProperty("bes." + i + ".alias"), monitor.BESToExclude, monitor.BESExcChecked)) {
						i++;
						continue;
					}
				}

				bes.alias = donnee.getProperty("bes." + i + ".alias");

				String str;
				str = donnee.getProperty("bes." + i + ".led.0");

				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "bes." + i + ".led.0");

					return;
				}

				// led.0 and led.2 and led.3 use the plain two-field LED layout.
				bes.ledUpChecked = this.getLedInfoChecked(str);
				bes.ledUpColor = this.getLedInfoColor(str);

				str = donnee.getProperty("bes." + i + ".led.1");

				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "bes." + i + ".led.1");

					return;
				}

				// led.1 uses the label layout even though its key says led: checked is field 1,
				// colour field 2, the total in field 3 and the error count in field 4.
				bes.ledUsersChecked = this.getLedLabelInfoChecked(str);
				bes.ledUserColor = this.getLedLabelInfoColor(str);
				bes.nbTotalUser = this.getLedLabelInfoTextUp(str);
				bes.nbUsersInError = this.getLedLabelInfoTextDown(str);

				str = donnee.getProperty("bes." + i + ".led.2");

				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "bes." + i + ".led.2");

					return;
				}

				bes.ledSRPChecked = this.getLedInfoChecked(str);
				bes.ledSRPColor = this.getLedInfoColor(str);

				// This missing-key message is spaced differently from the others, so code that
				// matches the error text needs to allow for both forms.
				str = donnee.getProperty("bes." + i + ".led.3");

				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data : " + "bes." + i + ".led.3");

					return;
				}

				bes.ledLogChecked = this.getLedInfoChecked(str);
				bes.ledLogColor = this.getLedInfoColor(str);

				str = donnee.getProperty("bes." + i + ".tt.0");

				if (str != null)
					bes.toolTipText_String0 = str;
				else
					bes.toolTipText_String0 = "";

				str = donnee.getProperty("bes." + i + ".tt.1");

				if (str != null)
					bes.toolTipText_users = str;
				else
					bes.toolTipText_users = "";

				str = donnee.getProperty("bes." + i + ".tt.2");

				if (str != null)
					bes.toolTipText_srp = str;
				else
					bes.toolTipText_srp = "";

				str = donnee.getProperty("bes." + i + ".tt.3");

				if (str != null)
					bes.toolTipText_log = str;
				else
					bes.toolTipText_log = "";

				this.gestionnaireDeDonnee.addBES(bes);
				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.gestionnaireDeDonnee.setError("Error in definition of BES: " + i + " in Monitmv.txt");

			return;
		}
	}
	/**
	 * Builds a Separator for each of sep.0 up to sep.nbSep - 1. The label text is also the value
	 * tested against the separator include and exclude vectors.
	 */
	public void initSeparator() {
		String str;
		Color color;
		Color bgColor;
		String text;
		String preText1="";
		String preText2="";
		int pos;
		boolean isBold;
		boolean isItalic;
		int sepType;

		int i = 0;
		str = "sep.";
		try {
			
			// sep.nbSep is required. An exception here is reported through setError, and separators
			// added before the failure stay added.
			int nbSep =	Utils.getPropertyToInt(str + "nbSep", donnee);
			
			// A for loop, so the filtering continue below still advances i, unlike the while loops
			// elsewhere.
			for (i = 0; i < nbSep; i++) {
				Separator sep = new Separator();

				// The text is the only key checked for null before use. The other properties go
				// straight to Utils, whose failures end up in the catch.
				text = donnee.getProperty(str + i + ".text");				
				
				if (text == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + str + i + ".text");

					return;
				}
				
				// Every property is parsed before the filter runs, so a malformed value in a
				// separator that would be filtered out still stops the whole method.
				pos = Utils.getPropertyToInt(str + i + ".pos", donnee);

				color = Utils.getPropertyToColor(str + i + ".color", donnee);
				isBold = Utils.getPropertyToBoolean(str + i + ".bold", donnee);
				isItalic = Utils.getPropertyToBoolean(str + i + ".italic", donnee);
				bgColor = Utils.getPropertyToColor(str + i + ".bgColor", donnee);
				sepType = Utils.getPropertyToInt(str + i + ".sepType", donnee);
				// Only type 0 reads the two gateway texts, and getProperty returns null for any
				// that are absent. Separators of other types get no setText1 or setText2 call.
				if (sepType==0)
				{
					preText1 = donnee.getProperty(str + i + ".gtw1Txt");				
					preText2 = donnee.getProperty(str + i + ".gtw2Txt");
					sep.setText1(preText1);
					sep.setText2(preText2);					
				}

				if (monitor.SepToInclude != null) {
					if (!isIncludedServer(text, monitor.SepToInclude, monitor.SepIncChecked)) {
						// The Separator object built so far is discarded, and the next index is
						// read.
						continue;
					}
				}

				if (monitor.SepToExclude != null) {
					if (isExcludedServer(text, monitor.SepToExclude, monitor.SepExcChecked))
						continue;
				}

				// Style, position and type are applied only to separators that pass both filters,
				// just before addSep.
				sep.setColor(color);
				sep.setLabel(text);
				sep.setPos(pos);
				sep.setBold(isBold);
				sep.setItalic(isItalic);
				sep.setBgColor(bgColor);
				sep.setType(sepType);
				this.gestionnaireDeDonnee.addSep(sep);
			}

		} catch (Exception e) {
			// A failure is also printed to standard output, and the error message names the
			// separator index that failed.
			e.printStackTrace();
			System.out.println("Exception in initSeparator:" + e.getMessage());
			this.gestionnaireDeDonnee.setError("Error in definition of Separator: " + i + " in Monitmv.txt");
		}
	}

	/**
	 * Builds ExchangeData objects. The entry count comes from headerData.nbExchange2010, and
	 * entries are passed to the manager through addExchange.
	 */
	public void initExchange() {
		int i = 0;

		String arg = "rien";

		try {
			// The bound is the nbExchange2010 count parsed by initHeader; hdr.nbExchange is not
			// read by this loop.
			while (i != headerData.nbExchange2010) {
				ExchangeData exchange = new ExchangeData();

				arg = "exchange." + i + ".pos";

				if ((donnee.getProperty("exchange." + i + ".pos")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + arg);

					return;
				}

				exchange.pos = Utils.getPropertyToInt("exchange." + i + ".pos", donnee);
				exchange.realpos = Utils.getPropertyToInt("exchange." + i + ".pos", donnee);

				if ((donnee.getProperty("exchange." + i + ".alias")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :exchange." + i + ".alias");

					return;
				}

				// The Exchange include and exclude vectors and their checked vectors are shared
				// with initExchange2013. Entries matched while reading exchange.* keys are no
				// longer available when exchange2013.* keys are filtered, so the call order of the
				// two methods changes the outcome.
				if (monitor.ExchangeToInclude != null) {
					if (!isIncludedServer(donnee.getProperty("exchange." + i + ".alias"), monitor.ExchangeToInclude, monitor.ExchangeIncChecked)) {
						i++;
						continue;
					}
				}

				if (monitor.ExchangeToExclude != null) {
					if (isExcludedServer(donnee.getProperty("exchange." + i + ".alias"), monitor.ExchangeToExclude, monitor.ExchangeExcChecked)) {
						i++;
						continue;
					}

				}

				exchange.alias = donnee.getProperty("exchange." + i + ".alias");

				String str;
				str = donnee.getProperty("exchange." + i + ".led.0");

				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "exchange." + i + ".led.0");

					return;
				}

				exchange.led0Checked = this.getLedInfoChecked(str);
				exchange.led0Color = this.getLedInfoColor(str);

				// An optional led.0.1 makes the main LED two-coloured. Its value is a colour
				// followed by a separator, read through the "1;" prefix trick.
				str = donnee.getProperty("exchange." + i + ".led.0.1");

				if (str != null) {
					exchange.led0RightColor = getLedInfoColor("1;" + str);
					exchange.isBiColor = true;
				} else {
					exchange.led0RightColor = Color.lightGray;
					exchange.isBiColor = false;
				}

				// The optional ledLabel.1 drives the hub LED in the label layout. When it is
				// absent only the visibility flag is set, and the checked flag is left untouched.
				str = donnee.getProperty("exchange." + i + ".ledLabel.1");
				if (str == null) {
					exchange.ledHubVisible = false;
				} else {
					exchange.ledHubVisible = true;
					exchange.led1Checked = this.getLedLabelInfoChecked(str);
					exchange.led1Color = this.getLedLabelInfoColor(str);
					exchange.ledLabel1TextDown = this.getLedLabelInfoTextDown(str);
					exchange.ledLabel1TextUp = this.getLedLabelInfoTextUp(str);
				}

				str = donnee.getProperty("exchange." + i + ".led.2");

				if (str == null) {
					exchange.ledCASVisible = false;
					exchange.ledCASChecked = false;
				} else {
					exchange.ledCASVisible = true;
					exchange.ledCASColor = this.getLedInfoColor(str);
					exchange.ledCASChecked = this.getLedInfoChecked(str);
				}

				// led.2.0 is read whether or not led.2 exists, so the CAS array colour can be set
				// while the CAS LED is hidden.
				str = donnee.getProperty("exchange." + i + ".led.2.0");

				if (str == null) {
					exchange.isCASBiColor = false;
				} else {
					exchange.isCASBiColor = true;
					exchange.ledCASArrayColor = this.getLedInfoColor(str);
				}

				// The optional ledLabel.3 controls the MBX LED. Its second colour, led.3.1, is
				// read only inside this branch, so without ledLabel.3 the MBX bicolour flag keeps
				// whatever value the object started with.
				str = donnee.getProperty("exchange." + i + ".ledLabel.3");

				if (str == null) {
					exchange.ledMBXVisible = false;
					exchange.ledMBX3Checked = false;
				} else {
					exchange.ledMBXVisible = true;
					exchange.ledMBXColor = this.getLedLabelInfoColor(str);
					exchange.ledMBX3Checked = this.getLedLabelInfoChecked(str);
					exchange.ledLabelMBXTextDown = this.getLedLabelInfoTextDown(str);
					exchange.ledLabelMBXTextUp = this.getLedLabelInfoTextUp(str);

					// The "1;" prefix makes the value's first field the colour. A value with no
					// closing separator yields a null left colour while isMBXBiColor is still set.
					str = donnee.getProperty("exchange." + i + ".led.3.1");

					if (str == null) {
						exchange.isMBXBiColor = false;

					} else {
						exchange.isMBXBiColor = true;
						exchange.ledMBXLeftColor = this.getLedInfoColor("1;" + str);
					}

				}

				str = donnee.getProperty("exchange." + i + ".tt.0");

				if (str != null)
					exchange.toolTipText_String0 = str;
				else
					exchange.toolTipText_String0 = "";

				str = donnee.getProperty("exchange." + i + ".tt.1");

				if (str != null)
					exchange.toolTipText_String1 = str;
				else
					exchange.toolTipText_String1 = "";

				str = donnee.getProperty("exchange." + i + ".tt.2");

				if (str != null)
					exchange.toolTipText_StringCAS = str;
				else
					exchange.toolTipText_StringCAS = "";

				str = donnee.getProperty("exchange." + i + ".tt.3");

				if (str != null)
					exchange.toolTipText_StringMBX = str;
				else
					exchange.toolTipText_StringMBX = "";

				this.gestionnaireDeDonnee.addExchange(exchange);
				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.gestionnaireDeDonnee.setError("Error in definition of Exchange: " + i + " in Monitmv.txt");

			return;
		}
	}

	/**
	 * Builds Exchange2013Data objects for exchange2013.0 up to hdr.nbExchange2013 - 1, and
	 * registers them through the same addExchange call and filter vectors as initExchange.
	 */
	public void initExchange2013() {
		int i = 0;

		String arg = "rien";

		try {
			// The loop ends when i equals the count, so a count of 0 reads nothing.
			while (i != headerData.nbExchange2013) {
				Exchange2013Data exchange = new Exchange2013Data();

				arg = "exchange2013." + i + ".pos";

				if ((donnee.getProperty("exchange2013." + i + ".pos")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + arg);

					return;
				}

				exchange.pos = Utils.getPropertyToInt("exchange2013." + i + ".pos", donnee);
				exchange.realpos = Utils.getPropertyToInt("exchange2013." + i + ".pos", donnee);

				if ((donnee.getProperty("exchange2013." + i + ".alias")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :exchange2013." + i + ".alias");

					return;
				}

				// These include and exclude vectors are the ones initExchange also marks.
				if (monitor.ExchangeToInclude != null) {
					if (!isIncludedServer(donnee.getProperty("exchange2013." + i + ".alias"), monitor.ExchangeToInclude, monitor.ExchangeIncChecked)) {
						i++;
						continue;
					}
				}

				if (monitor.ExchangeToExclude != null) {
					if (isExcludedServer(donnee.getProperty("exchange2013." + i + ".alias"), monitor.ExchangeToExclude, monitor.ExchangeExcChecked)) {
						i++;
						continue;
					}

				}

				exchange.alias = donnee.getProperty("exchange2013." + i + ".alias");

				String str;
				str = donnee.getProperty("exchange2013." + i + ".led.0");

				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "exchange2013." + i + ".led.0");

					return;
				}

				exchange.led0Checked = this.getLedInfoChecked(str);
				exchange.led0Color = this.getLedInfoColor(str);

				str = donnee.getProperty("exchange2013." + i + ".led.0.1");

				if (str != null) {
					exchange.led0RightColor = getLedInfoColor("1;" + str);
					exchange.isBiColor = true;
				} else {
					exchange.led0RightColor = Color.lightGray;
					exchange.isBiColor = false;
				}

				// The optional ledLabel.1 drives the transport LED. When it is absent only the
				// visibility flag is set.
				str = donnee.getProperty("exchange2013." + i + ".ledLabel.1");
				if (str == null) {
					exchange.ledTransportVisible = false;
				} else {
					exchange.ledTransportVisible = true;
					exchange.ledTransportChecked = this.getLedLabelInfoChecked(str);
					exchange.ledTransportColor = this.getLedLabelInfoColor(str);
					exchange.ledLabelTransportTextDown = this.getLedLabelInfoTextDown(str);
					exchange.ledLabelTransportTextUp = this.getLedLabelInfoTextUp(str);
				}

				// led.2 is optional and uses the plain layout. When it is absent, the protocol LED
				// is hidden and unchecked.
				str = donnee.getProperty("exchange2013." + i + ".led.2");

				if (str == null) {
					exchange.ledProtocolVisible = false;
					exchange.ledProtocolChecked = false;
				} else {
					exchange.ledProtocolVisible = true;
					exchange.ledProtocolColor = this.getLedInfoColor(str);
					exchange.ledProtocolChecked = this.getLedInfoChecked(str);
				}

				str = donnee.getProperty("exchange2013." + i + ".ledLabel.3");

				if (str == null) {
					exchange.ledMBXVisible = false;
					exchange.ledMBXChecked = false;
				} else {
					exchange.ledMBXVisible = true;
					exchange.ledMBXColor = this.getLedLabelInfoColor(str);
					exchange.ledMBXChecked = this.getLedLabelInfoChecked(str);
					exchange.ledLabelMBXTextDown = this.getLedLabelInfoTextDown(str);
					exchange.ledLabelMBXTextUp = this.getLedLabelInfoTextUp(str);

					str = donnee.getProperty("exchange2013." + i + ".led.3.1");

					if (str == null) {
						exchange.isMBXBiColor = false;

					} else {
						exchange.isMBXBiColor = true;
						exchange.ledMBXLeftColor = this.getLedInfoColor("1;" + str);
					}

				}

				// The optional ledLabel.4 drives the proxy LED in the label layout.
				str = donnee.getProperty("exchange2013." + i + ".ledLabel.4");

				if (str == null) {
					exchange.ledProxyChecked = false;
					exchange.ledProxyVisible = false;
				} else {
					exchange.ledProxyVisible = true;
					exchange.ledProxyColor = this.getLedLabelInfoColor(str);
					exchange.ledProxyChecked = this.getLedLabelInfoChecked(str);
					exchange.ledLabelProxyTextDown = this.getLedLabelInfoTextDown(str);
					exchange.ledLabelProxyTextUp = this.getLedLabelInfoTextUp(str);

					// This branch reads led.3.1 again and writes the MBX bicolour fields. When
					// ledLabel.4 is present, its result replaces the one set in the ledLabel.3
					// branch.
					str = donnee.getProperty("exchange2013." + i + ".led.3.1");

					if (str == null) {
						exchange.isMBXBiColor = false;

					} else {
						exchange.isMBXBiColor = true;
						exchange.ledMBXLeftColor = this.getLedInfoColor("1;" + str);
					}

				}

				str = donnee.getProperty("exchange2013." + i + ".tt.0");

				if (str != null)
					exchange.toolTipText_String0 = str;
				else
					exchange.toolTipText_String0 = "";

				str = donnee.getProperty("exchange2013." + i + ".tt.1");

				if (str != null)
					exchange.toolTipText_StringTransport = str;
				else
					exchange.toolTipText_StringTransport = "";

				str = donnee.getProperty("exchange2013." + i + ".tt.2");

				if (str != null)
					exchange.toolTipText_StringProtocol = str;
				else
					exchange.toolTipText_StringProtocol = "";

				str = donnee.getProperty("exchange2013." + i + ".tt.3");

				if (str != null)
					exchange.toolTipText_StringMBX = str;
				else
					exchange.toolTipText_StringMBX = "";

				str = donnee.getProperty("exchange2013." + i + ".tt.4");

				if (str != null)
					exchange.toolTipText_StringProxy = str;
				else
					exchange.toolTipText_StringProxy = "";
				this.gestionnaireDeDonnee.addExchange(exchange);
				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.gestionnaireDeDonnee.setError("Error in definition of Exchange 2013: " + i + " in Monitmv.txt");

			return;
		}
	}

	/**
	 * Builds ComputerPortsData objects for port.0 up to hdr.nbPorts - 1. Each needs pos, alias and
	 * a plain-layout led.0, and the tt.0 tooltip is optional.
	 */
	public void initComputerPorts() {
		int i = 0;

		String arg = "rien";

		try {
			while (i != headerData.nbComputerPorts) {
				ComputerPortsData port = new ComputerPortsData();

				arg = "port." + i + ".pos";

				if ((donnee.getProperty("port." + i + ".pos")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + arg);

					return;
				}

				port.pos = Utils.getPropertyToInt("port." + i + ".pos", donnee);
				port.realpos = Utils.getPropertyToInt("port." + i + ".pos", donnee);

				if ((donnee.getProperty("port." + i + ".alias")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :port." + i + ".alias");

					return;
				}

				// Port entries use their own include, exclude and checked vectors, with one match
				// allowed per list entry.
				if (monitor.PortsToInclude != null) {
					if (!isIncludedServer(donnee.getProperty("port." + i + ".alias"), monitor.PortsToInclude, monitor.PortsIncChecked)) {
						i++;
						continue;
					}
				}

				if (monitor.PortsToExclude != null) {
					if (isExcludedServer(donnee.getProperty("port." + i + ".alias"), monitor.PortsToExclude, monitor.PortsExcChecked)) {
						i++;
						continue;
					}
				}

				port.alias = donnee.getProperty("port." + i + ".alias");

				String str;
				str = donnee.getProperty("port." + i + ".led.0");

				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "port." + i + ".led.0");

					return;
				}

				port.led0Checked = this.getLedInfoChecked(str);
				port.led0Color = this.getLedInfoColor(str);

				str = donnee.getProperty("port." + i + ".tt.0");

				if (str != null)
					port.toolTipText_String0 = str;
				else
					port.toolTipText_String0 = "";

				this.gestionnaireDeDonnee.addComputerPort(port);
				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.gestionnaireDeDonnee.setError("Error in definition of ComputerPorts: " + i + " in Monitmv.txt");

			return;
		}
	}

	/**
	 * Builds QuickrData objects for quickr.0 up to hdr.nbQuickr - 1. led.0 is required, and
	 * ledLabel.2 carries the places counters in the label layout.
	 */
	public void initQuickr() {
		int i = 0;

		String arg = "rien";

		try {
			while (i != headerData.nbQuickr) {
				QuickrData quickr = new QuickrData();

				arg = "quickr." + i + ".pos";

				if ((donnee.getProperty("quickr." + i + ".pos")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + arg);

					return;
				}

				quickr.pos = Utils.getPropertyToInt("quickr." + i + ".pos", donnee);
				quickr.realpos = Utils.getPropertyToInt("quickr." + i + ".pos", donnee);

				if ((donnee.getProperty("quickr." + i + ".alias")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :quickr." + i + ".alias");

					return;
				}

				if (monitor.QuickrToInclude != null) {
					if (!isIncludedServer(donnee.getProperty("quickr." + i + ".alias"), monitor.QuickrToInclude, monitor.QuickrIncChecked)) {
						i++;
						continue;
					}
				}

				if (monitor.QuickrToExclude != null) {
					if (isExcludedServer(donnee.getProperty("quickr." + i + ".alias"), monitor.QuickrToExclude, monitor.QuickrExcChecked)) {
						i++;
						continue;
					}
				}

				quickr.alias = donnee.getProperty("quickr." + i + ".alias");

				String str;
				str = donnee.getProperty("quickr." + i + ".led.0");

				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "quickr." + i + ".led.0");

					return;
				}

				quickr.ledUpChecked = this.getLedInfoChecked(str);
				quickr.ledUpColor = this.getLedInfoColor(str);

				// The error text spells the key as ledlabel.2, while the key looked up is
				// ledLabel.2.
				str = donnee.getProperty("quickr." + i + ".ledLabel.2");

				// A missing ledLabel.2 is reported, but the loop does not return here. The entry
				// is still added without places data, and the next index is read.
				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "quickr." + i + ".ledlabel.2");
				} else {
					quickr.ledPlacesChecked = this.getLedLabelInfoChecked(str);
					quickr.ledPlacesColor = this.getLedLabelInfoColor(str);
					quickr.nbTotalPlaces = this.getLedLabelInfoTextUp(str);
					quickr.nbPlacesInError = this.getLedLabelInfoTextDown(str);
				}

				str = donnee.getProperty("quickr." + i + ".tt.0");

				if (str != null)
					quickr.toolTipText_String0 = str;
				else
					quickr.toolTipText_String0 = "";

				str = donnee.getProperty("quickr." + i + ".tt.1");

				if (str != null)
					quickr.toolTipText_places = str;
				else
					quickr.toolTipText_places = "";

				this.gestionnaireDeDonnee.addQuickr(quickr);
				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.gestionnaireDeDonnee.setError("Error in definition of Quickr: " + i + " in Monitmv.txt");

			return;
		}
	}

	/**
	 * Builds TravelerData objects for traveler.0 up to hdr.nbTraveler - 1. led.0 and ledLabel.2
	 * are required, and led.0.1 and the tooltips are optional.
	 */
	public void initTraveler() {
		int i = 0;

		String arg = "rien";

		try {
			while (i != headerData.nbTraveler) {
				TravelerData traveler = new TravelerData();

				arg = "traveler." + i + ".pos";

				if ((donnee.getProperty("traveler." + i + ".pos")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + arg);

					return;
				}

				traveler.pos = Utils.getPropertyToInt("traveler." + i + ".pos", donnee);
				traveler.realpos = Utils.getPropertyToInt("traveler." + i + ".pos", donnee);

				if ((donnee.getProperty("traveler." + i + ".alias")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :traveler." + i + ".alias");

					return;
				}

				if (monitor.TravelerToInclude != null) {
					if (!isIncludedServer(donnee.getProperty("traveler." + i + ".alias"), monitor.TravelerToInclude, monitor.TravelerIncChecked)) {
						i++;
						continue;
					}
				}

				if (monitor.TravelerToExclude != null) {
					if (isExcludedServer(donnee.getProperty("traveler." + i + ".alias"), monitor.TravelerToExclude, monitor.TravelerExcChecked)) {
						i++;
						continue;
					}
				}

				traveler.alias = donnee.getProperty("traveler." + i + ".alias");

				String str;
				str = donnee.getProperty("traveler." + i + ".led.0");

				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "traveler." + i + ".led.0");

					return;
				}

				traveler.ledUpChecked = this.getLedInfoChecked(str);
				traveler.ledUpColor = this.getLedInfoColor(str);

				// An absent led.0.1 gives a light grey right half with bicolour off. A present one
				// supplies the right colour through the "1;" prefix.
				str = donnee.getProperty("traveler." + i + ".led.0.1");

				if (str == null) {
					traveler.ledUpColorRight = Color.lightGray;
					traveler.isBiColor = false;
				} else {
					traveler.ledUpColorRight = this.getLedInfoColor("1;" + str);
					traveler.isBiColor = true;
				}
				// This user-count label is required here and the method returns when it is
				// missing, unlike the places label in initQuickr.
				str = donnee.getProperty("traveler." + i + ".ledLabel.2");

				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "traveler." + i + ".ledlabel.2");

					return;
				}

				traveler.ledUsersChecked = this.getLedLabelInfoChecked(str);
				traveler.ledUserColor = this.getLedLabelInfoColor(str);
				traveler.nbTotalUser = this.getLedLabelInfoTextUp(str);
				traveler.nbUsersInError = this.getLedLabelInfoTextDown(str);

				str = donnee.getProperty("traveler." + i + ".tt.0");

				if (str != null)
					traveler.toolTipText_String0 = str;
				else
					traveler.toolTipText_String0 = "";

				str = donnee.getProperty("traveler." + i + ".tt.1");

				if (str != null)
					traveler.toolTipText_users = str;
				else
					traveler.toolTipText_users = "";

				this.gestionnaireDeDonnee.addTraveler(traveler);
				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.gestionnaireDeDonnee.setError("Error in definition of Traveler: " + i + " in Monitmv.txt");

			return;
		}
	}

	/**
	 * Builds SharePointData objects for sharepoint.0 up to hdr.nbSharePoint - 1. Only led.0 is
	 * required. The WFE, application, SQL and log LEDs are each shown only when their key is
	 * present.
	 */
	public void initSharepoint() {
		int i = 0;

		String arg = "rien";

		try {
			while (i != headerData.nbSharepoint) {
				SharePointData sharepoint = new SharePointData();

				arg = "sharepoint." + i + ".pos";

				if ((donnee.getProperty("sharepoint." + i + ".pos")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + arg);

					return;
				}

				sharepoint.pos = Utils.getPropertyToInt("sharepoint." + i + ".pos", donnee);
				sharepoint.realpos = Utils.getPropertyToInt("sharepoint." + i + ".pos", donnee);

				if ((donnee.getProperty("sharepoint." + i + ".alias")) == null) {
					this.gestionnaireDeDonnee.setError("Data  :sharepoint" + i + ".alias");

					return;
				}

				if (monitor.SharePointToInclude != null) {
					if (!isIncludedServer(donnee.getProperty("sharepoint." + i + ".alias"), monitor.SharePointToInclude, monitor.SharePointIncChecked)) {
						i++;
						continue;
					}
				}

				if (monitor.SharePointToExclude != null) {
					if (isExcludedServer(donnee.getProperty("sharepoint." + i + ".alias"), monitor.SharePointToExclude, monitor.SharePointExcChecked)) {
						i++;
						continue;
					}
				}

				sharepoint.alias = donnee.getProperty("sharepoint." + i + ".alias");

				String str;
				str = donnee.getProperty("sharepoint." + i + ".led.0");

				if (str == null) {
					this.gestionnaireDeDonnee.setError("Data  :" + "sharepoint." + i + ".led.0");

					return;
				}

				sharepoint.ledUpChecked = this.getLedInfoChecked(str);
				sharepoint.ledUpColor = this.getLedInfoColor(str);

				// An optional led.0.1 makes the main LED two-coloured, parsed through the "1;"
				// prefix. When it is absent, the right colour is light grey.
				str = donnee.getProperty("sharepoint." + i + ".led.0.1");

				if (str == null) {
					sharepoint.led0RightColor = Color.lightGray;
					sharepoint.isBiColor = false;
				} else {
					sharepoint.isBiColor = true;
					sharepoint.led0RightColor = this.getLedInfoColor("1;" + str);
				}

				// le WFE
				str = donnee.getProperty("sharepoint." + i + ".led.3");

				if (str == null) {
					sharepoint.ledWFEVisible = false;
					sharepoint.ledWFEChecked = false;
				} else {
					sharepoint.ledWFEVisible = true;
					sharepoint.ledWFEChecked = this.getLedInfoChecked(str);
					sharepoint.ledWFE = this.getLedInfoColor(str);

				}

				// Properties keys are case-sensitive, so this lookup matches only the lowercase
				// spelling ledlabel.4, not ledLabel.4.
				str = donnee.getProperty("sharepoint." + i + ".ledlabel.4");

				if (str == null) {
					sharepoint.ledAppVisible = false;
					sharepoint.ledAppChecked = false;
				} else {
					sharepoint.ledAppVisible = true;
					sharepoint.ledAppChecked = this.getLedLabelInfoChecked(str);
					sharepoint.ledApp = this.getLedLabelInfoColor(str);
					sharepoint.nbTotalAppServices = this.getLedLabelInfoTextUp(str);
					sharepoint.nbAppServicesInError = this.getLedLabelInfoTextDown(str);

				}

				// led.2 (SQL) and led.1 (log) both use the plain layout. When a key is absent, its
				// LED is hidden and unchecked.
				str = donnee.getProperty("sharepoint." + i + ".led.2");

				if (str == null) {
					sharepoint.ledSQLVisible = false;
					sharepoint.ledSQLChecked = false;
				} else {
					sharepoint.ledSQLVisible = true;
					sharepoint.ledSQLChecked = this.getLedInfoChecked(str);
					sharepoint.ledSQLColor = this.getLedInfoColor(str);
				}

				str = donnee.getProperty("sharepoint." + i + ".led.1");

				if (str == null) {
					sharepoint.ledLogVisible = false;
					sharepoint.ledLogChecked = false;
				} else {
					sharepoint.ledLogVisible = true;
					sharepoint.ledLogChecked = this.getLedInfoChecked(str);
					sharepoint.ledLogColor = this.getLedInfoColor(str);
				}

				str = donnee.getProperty("sharepoint." + i + ".tt.0");

				if (str != null)
					sharepoint.toolTipText_String0 = str;
				else
					sharepoint.toolTipText_String0 = "";

				str = donnee.getProperty("sharepoint." + i + ".tt.3");

				if (str != null)
					sharepoint.toolTipText_wfe = str;
				else
					sharepoint.toolTipText_wfe = "";

				str = donnee.getProperty("sharepoint." + i + ".tt.4");

				if (str != null)
					sharepoint.toolTipText_app = str;
				else
					sharepoint.toolTipText_app = "";

				str = donnee.getProperty("sharepoint." + i + ".tt.2");

				if (str != null)
					sharepoint.toolTipText_sql = str;
				else
					sharepoint.toolTipText_sql = "";

				str = donnee.getProperty("sharepoint." + i + ".tt.1");

				if (str != null)
					sharepoint.toolTipText_log = str;
				else
					sharepoint.toolTipText_log = "";

				this.gestionnaireDeDonnee.addSharepoint(sharepoint);
				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.gestionnaireDeDonnee.setError("Error in definition of Sharepoint: " + i + " in Monitmv.txt");

			return;
		}
	}

	/**
	 * Replaces the whole table with the caller's object rather than merging into the current one.
	 * Call it before initHeader and the other init methods.
	 */
	public void setProperties(Properties udata) {
		donnee = udata;

	}

	/**
	 * Returns true when field 0 is exactly "1". For example, 1;C; gives true and 0;C; gives false.
	 * A string with no separator makes substring(0, -1) throw, which the calling init method
	 * reports.
	 */
	private boolean getLedInfoChecked(String stat) {
		return stat.substring(0, stat.indexOf(charSeparator)).equals("1");
	}

	/**
	 * Returns field 1 converted by strToColor, or null when the separators are missing or the
	 * conversion throws, because every exception is swallowed here.
	 */
	private Color getLedInfoColor(String stat) throws Exception {
		Color col = null;

		try {
			// Field 1 must end with a second separator. In 1;C the search for it returns -1, the
			// substring call throws, and the result is null.
			int iDebCol = stat.indexOf(charSeparator);
			col = Utils.strToColor(stat.substring(iDebCol + 1, stat.indexOf(charSeparator, iDebCol + 1)));
		} catch (Exception ex) {
		}

		return col;
	}

	/**
	 * Reads field 1 of a label string as the checked flag. Unlike the colour helper, a missing
	 * separator throws to the caller.
	 */
	private boolean getLedLabelInfoChecked(String stat) {
		int iDebStat = stat.indexOf(charSeparator);
		return stat.substring(iDebStat + 1, stat.indexOf(charSeparator, iDebStat + 1)).equals("1");
	}

	/**
	 * Skips two separators to reach field 2, the colour. A missing separator throws out of this
	 * helper, because nothing is caught here.
	 */
	private Color getLedLabelInfoColor(String stat) throws Exception {
		int iDebCol = stat.indexOf(charSeparator);
		iDebCol = stat.indexOf(charSeparator, iDebCol + 1);
		return Utils.strToColor(stat.substring(iDebCol + 1, stat.indexOf(charSeparator, iDebCol + 1)));
	}

	/**
	 * Skips four separators to return field 4. For 1;0;C;12;3; this gives 3, the text used when
	 * the item is down.
	 */
	private String getLedLabelInfoTextDown(String stat) {
		int iDebLbll = stat.indexOf(charSeparator);
		iDebLbll = stat.indexOf(charSeparator, iDebLbll + 1);
		iDebLbll = stat.indexOf(charSeparator, iDebLbll + 1);
		iDebLbll = stat.indexOf(charSeparator, iDebLbll + 1);
		return stat.substring(iDebLbll + 1, stat.indexOf(charSeparator, iDebLbll + 1));
	}

	/**
	 * Skips three separators to return field 3. For 1;0;C;12;3; this gives 12, the text used when
	 * the item is up.
	 */
	private String getLedLabelInfoTextUp(String stat) {
		int iDebLbll = stat.indexOf(charSeparator);
		iDebLbll = stat.indexOf(charSeparator, iDebLbll + 1);
		iDebLbll = stat.indexOf(charSeparator, iDebLbll + 1);

		return stat.substring(iDebLbll + 1, stat.indexOf(charSeparator, iDebLbll + 1));
	}

	/**
	 * Reads field 0 of a label string, using the same rule as getLedInfoChecked: exactly "1" means
	 * visible.
	 */
	private boolean getLedLabelInfoVisible(String stat) {
		return stat.substring(0, stat.indexOf(charSeparator)).equals("1");
	}
	
	/**
	 * Returns the default colour until initHeader has converted a hdr.mvBgColor value without
	 * error. A missing or invalid value leaves the previous colour in place.
	 */
	public Color getMVBgColor()
	{
		return mvBgColor;
	}

}
