/**
 * Counts of servers and of each zone type plus a version string; nbHeader is set by the
 * constructor or setNbHeader.
 */
public class HeaderData {

	int nbServeurMax;
	int nbServeur;
	int nbUrl;
	int nbSameTime;
	int nbBES;
	int nbComputerPorts;
	int nbExchange;
	int nbExchange2010;
	int nbExchange2013;
	int nbTraveler;
	int nbQuickr;
	int nbSharepoint;
	int nbHeader;

	String mVersion;

	public HeaderData(int nbHeader) {
		this.nbHeader = nbHeader;
	}

	public void setNbHeader(int value) {
		nbHeader = value;
	}

}
