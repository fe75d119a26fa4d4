/*
 * Lays out one monitor row for a Traveler: a status LED, the alias label and a users LED carrying
 * user counts, each with a tooltip. set copies a TravelerData snapshot and builds the tooltip
 * texts. initComponents then sizes and adds the children from those fields and from the row's
 * current bounds, so it must follow set. reset clears the state and detaches all children.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;

public class Traveler extends Row {
   private static final long serialVersionUID = 1L;
   boolean ledUpChecked, ledUserChecked;
   boolean isBiColor=false;
   Color   ledUpColor,  ledUpColorRight,  ledUserColor;
   
   public String toolTipText_up= "";
   public String toolTipText_users= "";
   public String toolTipText_Alias= "";
   
   public String nbTotalUser="";
   public String nbUsersInError="";
   private TaskLed upLed;
   private Led usersLed;
   private ToolTip upLedTip;
   private ToolTip userLedTip;
   private ToolTip aliasTip;
   
   /**
    * The LEDs and tooltips are created once here and reused after reset.
    */
   public Traveler( GsxMonitor monitor) {
      super( monitor);
      upLed    = new TaskLed( monitor);
      usersLed = new Led(     monitor);
      
      upLedTip    = new ToolTip( "", upLed);
      userLedTip  = new ToolTip( "", usersLed);
      aliasTip    = new ToolTip( "", aliasLabel);
   }   
   
   public void initComponents() {
      final int  screenRes         = Toolkit.getDefaultToolkit().getScreenResolution();
      // The row height less 4 pixels becomes points, and heightFont turns it back into pixels: 24
      // pixels at 96 dpi gives 15 points, then 20 pixels.
      final int  sizePoliceLabel   = (( this.getBounds().height - 4) * 72 )/ screenRes  ;
      final Font fontLabel         = new Font( "police server", Font.PLAIN , super.getSizePolice() );
      final Font policeLedLabel    = Led.getLedLabelFont( this.getBounds().height/2);
      final int  policeStringIncrementSize= (int)(5*monitor.stat_double_reduction_X);
                                               
      final int  heightFont	      = (sizePoliceLabel *screenRes )/ 72;      
      // yLabel only widens the space reserved in endTxtUsr: the full font height with fewer than
      // three header lines, otherwise half of it.
      final int  yLabel            = (monitor.nbHeader<3)? heightFont : heightFont/2; 
      final int  halfBoxDim        = this.getBounds().height/2;     
      // The LED square is the row height less both 3D borders, moved to a nearby multiple of 3: 20
      // becomes 21, while 19 becomes 20, fails, drops to 18 and stops.
      int ledWidth = rec.height - 2*hauteur3d ;      
      // ledWidth doit être divisible par 3.
      if (( ledWidth % 3) != 0) 
         if ((++ledWidth % 3) != 0)
            for  (ledWidth-=2; ledWidth % 3 != 0; ledWidth--);
      
      final int  yBox = rec.height - hauteur3d - heightFont;
      final int x0Led = rec.x + largeur3d;

      final int   endAliasBox   = rec.x+rec.width-largeur3d;


      // The users block is measured leftwards from the right edge, and endUserBox is where it
      // ends.
      final int endTxtUsr = endAliasBox-(heightFont + yLabel + 4 + 4);
      final int libUserLedLen     = policeStringIncrementSize * 3 + heightFont;
      
      final int endUserBox= endTxtUsr-libUserLedLen;
      final FontMetrics fm    = getFontMetrics(policeLedLabel);
      final int dimStringNbUsr= fm.stringWidth("99999");
      
               
      //---------------------- UPLEDS     DOS      UPLEDS -------------------------------------------
         
         upLed.set( ledUpChecked, ledUpColor, ledUpColorRight, isBiColor);
         upLedTip.setToolTipText( toolTipText_up);
         this.add( upLed);
         upLed.setBounds( x0Led, hauteur3d, ledWidth, ledWidth);
         upLed.setSize(ledWidth, ledWidth);
   
         
      //---------------------- ALIAS     DOS     ALIAS -------------------------------------------
      final int x0Alias = x0Led+(int)(ledWidth*monitor.stat_double_reduction_X)+policeStringIncrementSize;      
      aliasLabel.setText( alias);
      aliasLabel.setFont( fontLabel);
      aliasLabel.setBackground( new Color( 224,224,224));
      aliasTip.setToolTipText( toolTipText_Alias);
      
      this.add( aliasLabel);
      // The alias label starts right after the LED; it gets three widths, and only the last, set
      // once the users LED is placed, remains.
      aliasLabel.setBounds( upLed.getBounds().x+upLed.getBounds().width, yBox, 
                getFontMetrics( fontLabel).stringWidth( alias)+(int)(5*monitor.stat_double_reduction_X), heightFont);
      aliasLabel.setBounds( aliasLabel.getBounds().x ,aliasLabel.getBounds().y,
                endAliasBox-heightFont - x0Alias- heightFont-heightFont/2, aliasLabel.getBounds().height);         
      
      
      //---------------------- USERLEDS    DOS    USERLEDS -------------------------------------------
      usersLed.set( ledUserChecked, ledUserColor, true, true, nbTotalUser, nbUsersInError, this.getBounds().height/2, true);
      userLedTip.setToolTipText( toolTipText_users);
      usersLed.setBackground( new Color( 224,240,240));
      
      this.add( usersLed);
      // The following setSize cuts this back to a ledWidth square, keeping the origin shifted left
      // by the width of a five-digit count.
      usersLed.setBounds( endUserBox-dimStringNbUsr,hauteur3d,ledWidth+dimStringNbUsr+halfBoxDim, ledWidth);
      usersLed.setSize( ledWidth,ledWidth);
     
      // This must follow the users LED placement, because the alias now stretches exactly to that
      // LED's x.
      aliasLabel.setBounds( aliasLabel.getBounds().x ,aliasLabel.getBounds().y,
            usersLed.getBounds().x  - aliasLabel.getBounds().x, aliasLabel.getBounds().height);
        
      setBounds(rec); 

   } 
   
   public void removeToolTip() {
      if (upLedTip    != null) upLedTip.kill();
      if (aliasTip    != null) aliasTip.kill();
      if (userLedTip  != null) userLedTip.kill();

   }
   
   /**
    * Clears the row for reuse; the detached children come back only when initComponents runs
    * again.
    */
   public void reset() {pos=0;
      nbTotalUser=""; nbUsersInError=""; alias=null; ledUpColor=null;  ledUserColor=null;
      rec.reshape(0,0,0,0);
      reseted= true;
      this.removeAll();
   }
   
   /**
    * Each tooltip text is prefixed with the alias, and a null alias appears as the text null.
    */
   public void set( TravelerData ptd) {

      pos=ptd.pos;
      realpos=ptd.realpos;
      alias=ptd.alias;
      ledUpChecked   = ptd.ledUpChecked;
      ledUserChecked = ptd.ledUsersChecked;
      this.isBiColor = ptd.isBiColor;
      ledUpColor     = ptd.ledUpColor;
      ledUpColorRight= ptd.ledUpColorRight;
      ledUserColor   = ptd.ledUserColor;
      toolTipText_up= "Traveler information for "+alias +" - "+ptd.toolTipText_String0;                
      toolTipText_Alias= "Traveler Alias - "+alias;  
      toolTipText_users= "Traveler Users for "+alias +" - "+ptd.toolTipText_users;
      nbTotalUser   = ptd.nbTotalUser;              
      nbUsersInError = ptd.nbUsersInError;
      reseted=false;
   }
   public String toString() {
      return "Traveler";
   }

}
