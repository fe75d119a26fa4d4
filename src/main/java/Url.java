/*
 * Lays out one monitor row for a URL: a single status LED at the left and the alias label after
 * it, each with a tooltip. set copies a UrlData snapshot and builds both tooltip texts.
 * initComponents reads those fields and the row's current bounds to place the children, so it must
 * run after set. reset clears the state and detaches the children, and removeToolTip disposes both
 * tooltips.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;

public class Url extends Row {
 
   private static final long serialVersionUID = 1L;
   boolean led0Checked;
   Color   led0Color;
   public String toolTipText_String0= "";
   public String toolTipText_Alias= "";
   private Led etatUrlLed;
   private ToolTip upLedTip;
   private ToolTip aliasTip;
   
   /**
    * The LED and both tooltips are built once; reset removes them from the row but keeps the
    * objects for the next initComponents.
    */
   public Url( GsxMonitor monitor) {
      super( monitor);
      etatUrlLed = new Led( monitor);
      
      upLedTip    = new ToolTip( "", etatUrlLed);
      aliasTip    = new ToolTip( "", aliasLabel);
   }
   
   public void initComponents() {
      final int  screenRes         = Toolkit.getDefaultToolkit().getScreenResolution();
      // The pixel height less 4 becomes points, and heightFont turns it back into pixels: 24
      // pixels at 96 dpi gives 15 points, then 20 pixels.
      final int  sizePoliceLabel   = (( this.getBounds().height - 4) * 72 )/ screenRes  ;
      final Font fontLabel         = new Font( "police server", Font.PLAIN , super.getSizePolice() );
      final int  policeStringIncrementSize= (int)(5*monitor.stat_double_reduction_X);
                                                      
      // Rounded to a nearby multiple of 3 as in Traveler: 20 becomes 21 and 19 becomes 18.
      int ledWidth = rec.height - 2*hauteur3d ;
      
      // ledWidth doit être divisible par 3.
      if (( ledWidth % 3) != 0) 
         if ((++ledWidth % 3) != 0)
            for  (ledWidth-=2; ledWidth % 3 != 0; ledWidth--); 
      

      final int  heightFont	= (sizePoliceLabel *screenRes )/ 72;      
      final int  yBox = rec.height -  (heightFont + hauteur3d) ;
      final int x0Led = rec.x + largeur3d;

      final int   endAliasBox   = rec.x+rec.width-largeur3d;


     
      //---------------------- UPLED     DOS     UPLED -------------------------------------------
         etatUrlLed.set( led0Checked, led0Color, false, true, null, null);
         upLedTip.setToolTipText( toolTipText_String0);
         this.add( etatUrlLed);
         etatUrlLed.setBounds( x0Led, hauteur3d, ledWidth, ledWidth);
         etatUrlLed.setSize(ledWidth, ledWidth);
         
      //---------------------- ALIAS     DOS     ALIAS -------------------------------------------
         
         final int x0Alias = x0Led + (int)(ledWidth*monitor.stat_double_reduction_X) + policeStringIncrementSize;      
         aliasLabel.setText( alias);
         aliasLabel.setFont( fontLabel);
         aliasLabel.setBackground( new Color( 224,224,224));
         aliasTip.setToolTipText( toolTipText_Alias);
         
         this.add( aliasLabel);
         // The label starts right after the LED; the second setBounds replaces the text-based
         // width with endAliasBox minus x0Alias minus two and a half font heights.
         aliasLabel.setBounds( etatUrlLed.getBounds().x+etatUrlLed.getBounds().width, yBox, 
                           getFontMetrics( fontLabel).stringWidth( alias)+(int)(5*monitor.stat_double_reduction_X), heightFont);
         aliasLabel.setBounds( aliasLabel.getBounds().x ,aliasLabel.getBounds().y,
                           endAliasBox-heightFont - x0Alias- heightFont-heightFont/2, aliasLabel.getBounds().height);               
         
         setBounds(rec); 
   } 

   public void removeToolTip() {
      if (upLedTip    != null) upLedTip.kill();
      if (aliasTip    != null) aliasTip.kill();
   }
   
   public void reset() {pos=0;
   alias=null; led0Checked =false; led0Color=null;
   rec.reshape(0,0,0,0);
   reseted= true;
   this.removeAll();
   }
   
   /**
    * Copies the UrlData fields and prefixes both tooltip texts with the alias; reseted=false marks
    * the row as filled again.
    */
   public void set( UrlData pd) {

   	  pos=pd.pos;
   	  realpos=pd.realpos;
   	  alias=pd.alias;
   	  led0Checked   = pd.led0Checked;
   	  led0Color = pd.led0Color;
   	  toolTipText_String0= "URL Information for "+alias +" - "+pd.toolTipText_String0;  
   	  toolTipText_Alias= "URL Alias - "+alias;
   	  reseted=false;
   }
   public String toString() {
      return "Url";
   }
}
