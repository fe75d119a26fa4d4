/*
 * Reads typed values from a Properties object: colours and ints throw an Exception naming the
 * missing key, booleans default to false, and strToColor parses the colour text.
 */
import java.awt.Color;
import java.util.Properties;

public class Utils {

   static char charSeparator=';';
   static String msgError="Exception : Data ";
   
   static Color getPropertyToColor( String property_field, Properties prop) throws Exception {
      String s    = prop.getProperty( property_field); 
      if ( s == null)
         throw( new Exception( msgError+" "+property_field));
      Color c = strToColor( s);

      // strToColor returns null when the text lacks two commas, so that case is reported with the
      // raw value.
      if (c == null)
         throw( new Exception( msgError+" "+s));
      return c;
   }
   
   static int  getPropertyToInt( String property_field, Properties prop) throws Exception {
      String s = prop.getProperty( property_field);
      if ( s == null)
         throw( new Exception( msgError+" "+property_field));
      
      // A non-numeric value makes the Integer constructor throw NumberFormatException rather than
      // the keyed Exception above.
      return  new Integer( s).intValue();                
   }

   static boolean  getPropertyToBoolean( String property_field, Properties prop) throws Exception {
      String s = prop.getProperty( property_field);
      if ( s == null)
         return false;
      
      // Only the exact text 1 is true; true, yes or 2 all give false.
      if (s.equals("1"))
         return true;
      return false;              
   }
   
   static Color strToColor( String sColor) throws Exception{   

      // convertit une chaîne de trois entiers séparés par des virgules en une couleur ;
      // le premier et le dernier caractère de la chaîne sont ignorés

      int a = sColor.indexOf( ',');
      if ( a == -1 )
         return null;

      int b = sColor.indexOf(',', a+1);
      if ( b == -1 )
         return null;


      int c = sColor.length()-1;

      if ( c == -1 )
         return null;      

      // For (10,20,30), a=3, b=6 and c=9, so substrings 1–3, 4–6 and 7–9 yield 10, 20 and 30;
      // values outside 0–255 make the Color constructor throw.
      Color clor = new Color( (new Integer(sColor.substring(1,a))).intValue(),   
                              (new Integer(sColor.substring(a+1,b))).intValue(), 
                              (new Integer(sColor.substring(b+1,c))).intValue());
      if ( clor == null )
         throw( new Exception( msgError+" "+sColor));
      return clor;

   }    
   
}
