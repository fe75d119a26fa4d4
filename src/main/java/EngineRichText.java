/*
 * Reads a rich-text stream and replays part of it as calls to overridable hooks. loadData stores
 * the stream and setText reads it: the first line goes to createFontTable, the second is parsed
 * into color_vector, and the later lines are kept as text, so loadData must run before decoding.
 * decoding splits a window of the stored lines into plain words and backslash commands, and
 * executeLexem turns commands into colour or bold hooks. The hooks, begin and end are empty here,
 * so any output comes from a subclass overriding them.
 */
import java.awt.Color;
import java.io.DataInputStream;
import java.util.Vector;

public class EngineRichText {

  private DataInputStream dataInputStream;
  public Vector           wordsVector         = new Vector();
  protected Vector        fichierText_vector  = new Vector();
  protected Vector        color_vector        = new Vector();
  protected int           nbLigne;
  private int             ligne;
  int                     offsetLigne;
  /**
   * Number of lines decoding visits from its start line; setLineLength changes it.
   */
  private int             nbLineDraw_int      = 20;

  private boolean         colorDefined_bool   = false;
  private boolean         fontDefined_bool    = false;
  protected GsxMonitor           monitor;

  protected EngineRichText(GsxMonitor monitorBis) {
    monitor = monitorBis;
  }

  protected void setLineLength(int line) {
    nbLineDraw_int = line;
  }

  protected void begin() {
  }

  protected void end() {
  }

  protected void putFont(String font) {
  }

  protected void putLine(String word) {
  }

  protected void putColor(Color color) {
  }

  protected void putReturnChar() {
  }

  protected void putBeginLine() {
  }

  protected void putDown() {

  }

  protected void putFontBold() {

  }

  protected void putFontRemoveBold() {

  }

  /**
   * Visits firstLine up to firstLine + nbLineDraw_int, capped at getLine(): firstLine 5 with 12
   * stored lines visits 5 to 11.
   */
  protected final void decoding(int firstLine) {
    char c;
    int pos = 0;
    String word = "", lexem = "";

    String debutBloc = "{";
    String finBloc = "}";

    // State 0 collects text and state 1 collects a command; the state carries across lines, while
    // word and lexem restart empty on each line.
    int etat = 0;

    begin();

    for (int i = firstLine; i < Math.min(firstLine + nbLineDraw_int,
                                         getLine()); i++) {

      word = "";
      lexem = "";

      pos = 0;
      while (pos < fichierText_vector.elementAt(i).toString().length()) {

        // recupere le caractere pos de la ligne i
        c = fichierText_vector.elementAt(i).toString().charAt(pos);

        // Mode Caractere
        if (etat == 0) {

          // A backslash flushes the pending word, even an empty one, unless the word is exactly a
          // brace.
          if (c == '\\') {
            etat = 1;
            if (!word.equals(debutBloc) && !word.equals(finBloc))
              putLine(word);
            word = "";
            lexem = "";
          }
          else {
            word = word + c;
          }
        }
        // Mode commande
        else if (etat == 1) {

          // Only a space returns to text, so "\b\cf2 x" runs b, then cf2, then collects "x".
          if (c == '\\' || c == ' ') {
            executeLexem(lexem);
            lexem = "";
            if (c == ' ')
              etat = 0;
          }
          else {
            lexem = lexem + c;
          }
        }
        pos++;
      }
      if (!word.equals(debutBloc) && !word.equals(finBloc)) {
        // For index 0, the word left at the end of the line and the line-break hooks are skipped.
        if (i != 0) {
          putLine(word);
          putDown();
          putBeginLine();
        }
      }
    }
    end();
  }

  public void loadData(DataInputStream in) {
    dataInputStream = in;
    setText();
  }

  public void setOffset(int offset) {
    offsetLigne = offset;
  }

  public int getLine() {
    return nbLigne;
  }

  private void createColorTable(Object colorFile) {

    int red, green, blue;

    String text = colorFile.toString();
    String red_string = "\\red";
    String green_string = "\\green";
    String blue_string = "\\blue";
    // Skips "\colortbl" and the next character, then reads \redR\greenG\blueB; entries until "}":
    // "\colortbl;\red255\green0\blue0;}" adds Color(255,0,0) at index 0. Malformed text throws
    // into setText's catch, and any colours already added are kept.
    text = text.substring("\\colortbl".length() + 1);

    // SI STRING VIDE = ERREUR
    while (!text.startsWith("}")) {

      text = text.substring(red_string.length());
      red = new Integer(text.substring(0, text.indexOf("\\"))).intValue();

      text = text.substring(text.indexOf("\\"));
      text = text.substring(green_string.length());
      green = new Integer(text.substring(0, text.indexOf("\\"))).intValue();

      text = text.substring(text.indexOf("\\"));
      text = text.substring(blue_string.length());
      blue = new Integer(text.substring(0, text.indexOf(";"))).intValue();

      text = text.substring(text.indexOf(";") + 1);
      color_vector.addElement(new Color(red, green, blue));

    }

  }

  private void createFontTable(Object colorFile) {

  }

  private void executeLexem(String lexem) {

    String color_string = "cf";
    String plain_string = "plain";
    String bold_string = "b";

    // The digits after the first 'f' index color_vector, so "cf2" picks the third colour; a
    // non-numeric or out-of-range index throws.
    if (lexem.startsWith(color_string)) {
      int no;
      no = lexem.indexOf('f');
      putColor( (Color) color_vector.elementAt( (new Integer(lexem.substring(
          no + 1))).intValue()));
    }

    if (lexem.equals(plain_string)) {
      putFontRemoveBold();
    }

    if (lexem.equals(bold_string)) {
      putFontBold();
    }

  }

  /* Recuperer le texte */
  private void setText() {
    // Each load clears the text, the count and the colours, so \cf indexes refer only to the new
    // colour table.
    fichierText_vector = new Vector();
    nbLigne = 0;
    // Every load starts with its own font and colour table lines, so both are read again.
    fontDefined_bool = false;
    colorDefined_bool = false;
    color_vector.removeAllElements();
    try {

      String data1 = dataInputStream.readLine();
      if (data1 != null) {

        // The font and color lines come first, then the text lines.
        if (!fontDefined_bool) {
          createFontTable(data1) ;
          fontDefined_bool = true;
        }

        if (!colorDefined_bool) {
          // A one-line stream passes null here, which throws and lands in the catch below.
          createColorTable(dataInputStream.readLine());
          colorDefined_bool = true;
        }

        String data;
        nbLigne = 0;
        while ( (data = dataInputStream.readLine()) != null) {
          fichierText_vector.addElement(data);
          nbLigne++;
        }
      }
      else {
        fichierText_vector.addElement("Stream empty !!");
        nbLigne = 1;
      }
    }
    catch (Exception e) {
      fichierText_vector.addElement("Stream empty !!");
      // Counts the message after the lines read before the failure.
      nbLigne++;
    }
  }

}
