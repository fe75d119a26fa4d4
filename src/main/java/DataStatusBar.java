import java.util.Properties;

/**
 *StatusBar data extraction.
 */
public class DataStatusBar{
	static char charSeparator = ';';

	private IGereDataStatusBar gestionnaireDeDonnee = null;
	private Properties donnee = new Properties();
	public static int alertNumber = -1;
	public static String textForAlertWindow = "No Alert";
	public static String textForAllAlerts = "No Alert";
	
	/**
	 * DataStatusBar constructor with Status Bar interface.
	 */
	public DataStatusBar( IGereDataStatusBar gdd){
		gestionnaireDeDonnee = gdd;
	}
	/**
	 *Initializing the Status Bar. Passes the extracted data to the Status Bar interface.
	 *Values used: <br>
	 *stb.msg <br>
	 *stb.event <br>
	 *stb.log <br>
	 *stb.date <br>
	 *stb.hour <br>
	 *stb.alarm <br>
	 *stb.alert.n <br>
	 *stb.scan.n <br>
	 *stb.memo.n <br>
	 */
	public void initStatusBar(){
		StatusBarData stbd = new StatusBarData();
		String s;
		int j;
		try{
		    System.out.println("InitStatusBar");
			stbd.msg = donnee.getProperty("stb.msg");
			stbd.event = donnee.getProperty("stb.event");
			// stb.log is required: if it is absent, getProperty returns null, the call throws, and
			// the whole status bar is skipped with only the exception text reported.
			if( donnee.getProperty("stb.log").equals("1") ) stbd.logActif = true;
			else stbd.logActif = false;
			stbd.date = donnee.getProperty("stb.date");
			stbd.hour = donnee.getProperty("stb.hour");
			s = donnee.getProperty("stb.alarm");
			try{
				// A missing or non-numeric stb.alarm gives -1.
				alertNumber = (new Integer(s)).intValue();
			}catch(Exception er1){
				alertNumber = -1;
			}
			System.out.println("InitStatusBar2");
			
			// The alarm value is also stored in a static field of StatusBarData, so it is shared
			// by all instances.
			StatusBarData.alertNumber = alertNumber;
			// With no stb.alert.0 the Alerts window shows its initial text again.
			textForAllAlerts = "No Alert";
			j = 0;
			boolean next = true;
			while(next){
				try{ s = donnee.getProperty("stb.alert." + j);
					if( s != null ){
						// Alerts must be numbered from 0 with no gaps. For example, stb.alert.0=A
						// and stb.alert.1=B give A, a newline, then B.
						if( j++ == 0 ) textForAllAlerts = s;
						else textForAllAlerts = textForAllAlerts + "\n" + s;
					}
					else next = false;
				}catch(Exception er2){next = false;};
			}

			next = true;
			j = 0;
			//scanningVector: stops at the first missing entry
			while(next){
				try{
					String aux = donnee.getProperty("stb.scan." + j++);
					// new String(null) throws, and that exception ends the loop at the first
					// missing index.
					stbd.scanningVector.addElement((new String(aux)));
				}  
				catch(Exception er3){ next = false;};
			}
			next = true;
			j =0;
			//memoVector: stops at the first missing entry
			while(next){
				try{
					String aux = donnee.getProperty("stb.memo." + j++);
					stbd.memoVector.addElement( new String(aux) );
				}catch(Exception er4){ next = false;};
			}

			System.out.println("InitStatusBar3");
			gestionnaireDeDonnee.addStatutBarre( stbd );
		}catch (NumberFormatException e){
			gestionnaireDeDonnee.setError( "Error in definition of Status Bar in Monitmv.txt");
		}catch(Exception errSb0) {
			gestionnaireDeDonnee.setError( errSb0.toString() );
		}
	}

	/**
	 *Sets the properties to read; reports an error if they are empty.
	 */
	public void setProperties(Properties p_local){
		String s = "Property ";
		donnee = p_local;

		// An empty Properties prints as {}, which is how an empty set is detected; donnee is
		// replaced either way.
		if( p_local.toString().equals("{}") )  gestionnaireDeDonnee.setError(s);
		else return ;
	}

}
