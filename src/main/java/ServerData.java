import java.awt.Color;

/**
 * Values handed to Server.set. The fields mirror Server's and are copied one to one, except
 * toolTipText_String0, which Server prefixes with the alias.
 */
public class ServerData
{
  int            pos;
  int            realpos;
  String         alias;
    
  // led gauche
  boolean              led0Checked;
  Color                led0Color;
  /**
   * Differs from Server's red default, but set always copies this value.
   */
  Color taskColor = Color.white;
  boolean              taskMonitoringEnabled = false;

  // led centrale
  boolean              led1Checked;
  Color                led1Color;

  // led de droite
  boolean              led2Checked;
  Color                led2Color;

  // premiere barette de leds invisible par defaut
  boolean              ledLabel0Visible;
  boolean              ledLabel0Checked;
  Color                ledLabel0Color;
  String               ledLabel0TextUp;
  String               ledLabel0TextDown;

  // deuxieme barette de leds invisible par defaut, visible si cochée
  boolean              ledLabel1Visible;
  boolean              ledLabel1Checked;
  Color                ledLabel1Color;
  String               ledLabel1TextUp;
  String               ledLabel1TextDown;
  // troisieme barette de leds invisible par defaut, visible si cochée
  boolean              ledLabel2Visible;
  boolean              ledLabel2Checked;
  Color                ledLabel2Color;
  String               ledLabel2TextUp;
  String               ledLabel2TextDown;
		  
  String toolTipText_String   = "";
  String toolTipText_String0  = "";
  String toolTipText_String1  = "";
  String toolTipText_String2  = "";
  String toolTipText_String3  = "";
  String toolTipText_String4  = "";
  String toolTipText_String5  = "";
  String toolTipText_String6   = "";
    

}
