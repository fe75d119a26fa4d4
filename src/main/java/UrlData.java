/*
 * Plain holder of one URL row's values, copied by Url.set.
 */
import java.awt.Color;

public class UrlData {
   int pos;
   int realpos;
   String alias;
   boolean led0Checked;
   Color   led0Color;
  
   String toolTipText_String0= "";
 
 }
