import java.util.Properties;

/**
 *Status Led data extraction.
 */
public class DataStatusLed{

	static char charSeparator = ';';

	private IGereDataStatusLed gestionnaireDeDonnee = null;
	private Properties donnee = new Properties();
	
	/**
	 * DataStatusLed constructor with Status Led interface.
	 */	
	public DataStatusLed( IGereDataStatusLed gdd){
		gestionnaireDeDonnee = gdd;
	}

	/**
	 * Initializing the Mail Routing Status Led. Passes each Led to the Mail Routing interface.
	 */
	public void initMailRouting(){
		int i;
		StatusData ld;
		try{
			// Reads exactly four leds, mr.0 to mr.3. A missing checked or nb key, or a non-numeric
			// nb, throws; the rest of the loop is silently skipped, and leds already added stay
			// added.
			for( i = 0; i < LedStatus.NBMAILROUTING_INT; i++){
				ld = new StatusData();
				ld.checked = (donnee.getProperty("mr." + i + ".checked").equals("1"));
				String tooltip = donnee.getProperty("mr." + i + ".tttled");
				// The tooltip is optional; without it StatusData keeps its own value.
				if(tooltip != null)
					ld.tooltip = tooltip;
				ld.nbCfg =(Integer.parseInt(donnee.getProperty("mr." + i + ".nb")));
				ld.c = Utils.getPropertyToColor("mr." + i + ".color", donnee);
				gestionnaireDeDonnee.addMailRouting( ld );
			}
		}catch(Exception e){;};
	}
	/**
	 * Initializing the DBM Status Led. Passes each Led to the DBM interface.
	 * Data extraction for DBM Leds.
	 */
	public void initDBM(){
		int i;
		StatusData ld;
		try{
			// Same rules as mail routing, for dbm.0 to dbm.3.
			for( i = 0; i < LedStatus.NBDBM; i++){
				ld = new StatusData();
				ld.checked = (donnee.getProperty("dbm." + i + ".checked").equals("1"));
				String tooltip = donnee.getProperty("dbm." + i + ".tttled");
				if(tooltip != null)
					ld.tooltip = tooltip;
				ld.nbCfg =(Integer.parseInt(donnee.getProperty("dbm." + i + ".nb")));
				ld.c = Utils.getPropertyToColor("dbm." + i + ".color", donnee);
				gestionnaireDeDonnee.addDBM( ld );
			}
		}catch(Exception e){;};
	}
	/**
	 * Initializing the DBPerf Status Led. Passes each Led to the DBPerf interface.
	 */
	public void initDBPerf(){
		int i;
		StatusData ld;
		try{
			// Only three leds here, dbperf.0 to dbperf.2, with the same rules as mail routing.
			for( i = 0; i < LedStatus.NBDBPERF; i++){
				ld = new StatusData();
				ld.checked = (donnee.getProperty("dbperf." + i + ".checked").equals("1"));
				String tooltip = donnee.getProperty("dbperf." + i + ".tttled");
				if(tooltip != null)
					ld.tooltip = tooltip;
				ld.nbCfg =(Integer.parseInt(donnee.getProperty("dbperf." + i + ".nb")));
				ld.c = Utils.getPropertyToColor("dbperf." + i + ".color", donnee);
				gestionnaireDeDonnee.addDBPerf( ld );
			}
		}catch(Exception e){;};
	}
	
	/**
	 *Sets the properties to read.
	 */
	public void setProperties(Properties p_local){
		donnee = p_local;
	}
}
