/*
 * Reads configuration lines from a properties stream and turns each into one addEntry call on the
 * DatabaseFrame given at construction. setInputStream must be called before initDataBase.
 * initDataBase loads the properties, reads a line count under the prefix plus nbLine, then reads
 * each line under the prefix plus its index. A character-by-character state machine splits each
 * line on semicolons, and the number of fields decides which form of addEntry is called. Errors
 * are printed rather than thrown, and entries added before an error stay.
 */
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class DataDatabase {

	static char charSeparator = ';';

	// Ecouteur generateur d'evenements
	private DatabaseFrame  databaseFrame;
	// pour recuperer les donnees db config
	private InputStream is;

    public DataDatabase(DatabaseFrame databaseFrame) {
        this.databaseFrame = databaseFrame;
    }

    public void initDataBase(String db) {
        Properties gsxmonitorProps = new Properties();
        try {
            // Flag fields count as true only when exactly equal to this text.
            String trueValue = "1";

            gsxmonitorProps.load(is);
            char charRC;
            int numDB;
            int state = 0;
            // characters of the field being read
            String current = "";
            String alias = "";

            String s_field0 = "";
            String s_field4 = "";
            String s_field2 = "";
            String s_field3 = "";
            String s_field5 = "";
            String s_field6 = "";

            // recupere le nombre de db
            String tmp = gsxmonitorProps.getProperty(db + "nbLine");
            // A missing or non-numeric count throws NumberFormatException, which the last handler
            // catches, so no lines are read.
            int nbDB = new Integer(tmp).intValue();

            // Used as the last addEntry argument for six-field lines whose alias is not empty.
            String s_masterServerRef = gsxmonitorProps.getProperty("re.masterServer");

            // parcour les lignes de config
            for (numDB = 0; numDB < nbDB; numDB++) {
                tmp  = gsxmonitorProps.getProperty(db + numDB);
                // The appended newline ends the last field, so the entry is emitted inside the
                // loop with no separate end-of-line step.
                tmp = tmp + "\n";

                // The state and the current field restart for each line. The other field variables
                // are cleared only after an entry is emitted.
                state = 0;
                current = "";
                for (int i = 0; i < tmp.length(); i++) {
                    charRC  = tmp.charAt(i);
                    // Fields by state: 0 first flag, 1 alias, 2 third, 3 fourth, 4 fifth, 5 sixth,
                    // 6 seventh, 7 the rest of the line. Flags count as true only when they equal
                    // "1".
                    if ( state == 0 ) {
                        if ( charRC != charSeparator ) {
                            current = current + charRC;
                        } else {
                            s_field0 = current;
                            alias = "";
                            current = "";
                            state = 1;
                        }
                    } else if ( state == 1 ) {
                        if ( charRC != charSeparator ) {
                            current = current + charRC;
                        } else {
                            alias = current;
                            s_field2 = "";
                            current = "";
                            state = 2;
                        }
                    } else if ( state == 2 ) {
                        if ( charRC == charSeparator ) {
                            state = 3;
                            s_field2 = current;
                            current = "";
                        } else if ( charRC == '\n' ) {
                            s_field2 = current;
                            current = "";
                            databaseFrame.addEntry(s_field0.equals(trueValue), alias, s_field2);
                            state = 0;
                            s_field0 = "";
                        } else {
                            current = current + charRC;
                        }
                    } else if ( state == 3 ) {
                        if ( charRC != '\n' && charRC != charSeparator ) {
                            current = current + charRC;
                        } else if ( charRC == charSeparator ) {
                            state = 4;
                            s_field3 = current;
                            current = "";
                        } else {
                            // Four fields: the first field is parsed as an integer here. A
                            // non-numeric value throws and ends the whole parse at this line.
                            String mr = current;
                            current = "";
                            databaseFrame.addEntry(new Integer (s_field0).intValue(), alias, s_field2, mr);
                            s_field2 = "";
                            state = 0;
                            s_field0 = "";
                        }
                    } else if ( state == 4 ) {
                        if ( charRC != charSeparator ) {
                            current = current + charRC;
                        } else {
                            state = 5;
                            s_field4 = current;
                            current = "";
                        }
                    } else if ( state == 5 ) {
                        if ( charRC != '\n' && charRC != charSeparator ) {
                            current = current + charRC;
                        } else if ( charRC == charSeparator ) {
                            state = 6;
                            s_field5 = current;
                            current = "";
                        } else {
                            // Six fields: for 1;db;host;0;1;1 the call gets true, an empty string,
                            // db, host, false, true, true and the master server value. The last
                            // argument is an empty string instead when the alias is empty.
                            String s_lastField = current;
                            current = "";
                            state = 0;
                            databaseFrame.addEntry( s_field0.equals(trueValue), "", alias, s_field2,
                                                    s_field3.equals(trueValue), s_field4.equals(trueValue),
                                                    s_lastField.equals(trueValue),
                                                    alias.equals("")?"":s_masterServerRef);
                            s_field0 = "";
                            s_field3 = "";
                            s_field4 = "";
                            s_field5 = "";
                            s_field2 = "";
                        }
                    } else if ( state == 6 ) {
                        if ( charRC != '\n' && charRC != charSeparator ) {
                            current = current + charRC;
                        } else if ( charRC == charSeparator ) {
                            state = 7;
                            s_field6 = current;
                            current = "";
                        } else {
                            // Seven fields: the seventh replaces the master server value as the
                            // last argument, and is still blanked for an empty alias.
                            String s_lastField = current;
                            state = 0;
                            databaseFrame.addEntry( s_field0.equals(trueValue), "", alias, s_field2,
                                                        s_field3.equals(trueValue), s_field4.equals(trueValue),
                                                        s_field5.equals(trueValue), alias.equals("")?"":s_lastField);
                            current = "";
                            s_field0 = "";
                            s_field3 = "";
                            s_field4 = "";
                            s_field5 = "";
                            s_field2 = "";
                            s_field6 = "";
                        }
                    } else if ( state == 7 ) {
                        // Separators are kept in this state. For eight or more fields, everything
                        // after the seventh separator becomes the second argument and the seventh
                        // field becomes the last, e.g. 1;db;host;0;1;1;m;x;y gives x;y and m.
                        if ( charRC != '\n' ) {
                            current = current + charRC;
                        } else {
                            String s_lastField = current;
                            state = 0;
                            databaseFrame.addEntry(s_field0.equals(trueValue), s_lastField, alias, s_field2,
                                                    s_field3.equals(trueValue), s_field4.equals(trueValue),
                                                    s_field5.equals(trueValue), alias.equals("")?"":s_field6);
                            current = "";
                            s_field0 = "";
                            s_field3 = "";
                            s_field4 = "";
                            s_field5 = "";
                            s_field2 = "";
                            s_field6 = "";
                        }
                    } // else if ( state == 7 )
                } // for
            } // for
        } catch(java.io.EOFException eof) {
            // Stream errors are printed to standard error; any other failure prints a stack trace.
            System.err.println("Error !! " + eof );
        } catch(java.io.IOException ioe) {
            System.err.println("Error !! " + ioe );
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

	public void setInputStream(java.io.InputStream is) {
		// Must be set before initDataBase, which loads the properties from this stream.
		this.is = is;
	}

}
