import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Splits a string on a literal delimiter.
 */
public class StringSplitter {

	/**
	 * Constructor for the StringSplitter object
	 *
	 * @param line  the string to split
	 * @param delim literal delimiter
	 */
	public StringSplitter(String line, String delim){
		splitString(line, delim);
	}

  	protected Vector tokens = new Vector();
  	protected Enumeration elements;

	/**
	 * Constructor for the StringSplitter object
	 */
	public StringSplitter(){
	}

	/**
	 * Splits the line into tokens, replacing any previous ones.
	 *
	 * @param line  the string to split
	 * @param delim literal delimiter
	 */
	public void splitString(String line, String delim) {
		// Tokens from any previous split are discarded first.
		tokens.removeAllElements();
		
		// delimiter info
		int index = -1;
		String substr = null;
		try {
			// Adjacent delimiters yield empty tokens, and the remainder is always added. So "a,,b"
			// gives "a", "", "b", and a line without the delimiter gives itself.
			while( (index = line.indexOf(delim)) != -1 ) {
			    substr = line.substring(0, index);
			    tokens.addElement(substr);
			    line = line.substring(index+delim.length());
			}
			tokens.addElement(line);
			// Reading restarts at the first token after every split.
			elements = tokens.elements();
		}
		catch (java.lang.StringIndexOutOfBoundsException e){ e.printStackTrace();}
	}

	/**
	 * @return the number of tokens
	 */
	public int countTokens(){
		return tokens != null ? tokens.size() : 0;
	}

	/**
	 * @return whether tokens remain to be read
	 */
	public boolean hasMoreElements (){
		return elements != null ?
		   elements.hasMoreElements() : false;
	}


	/**
	 * @return the next token, or an empty string if nothing was split
	 * @exception NoSuchElementException  if no tokens remain
	 */
	public String nextToken ()
	  throws NoSuchElementException {
	    // elements is null only if nothing has been split yet.
	    return elements == null ?
	      "" : (String) elements.nextElement();
	}
	}
