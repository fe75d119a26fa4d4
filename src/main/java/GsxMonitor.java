/*
 * An applet that loads monitoring property files from its code base and shows them in one of three
 * screens, the main server view, replication or mail routing, between a toolbar and a status bar.
 * init reads the applet parameters, sizes the layout and builds the toolbar; start registers the
 * listeners, calls updateSize, which runs init again at the real size, and starts the thread whose
 * run loop calls reset and initCenterPanel every timer seconds. reset fetches the files with
 * retries, hands the loaded Properties to the data objects and runs their init steps, while the
 * add methods forward entries into the main view, the status bar and the LED groups. The sign of
 * timer holds whether automatic refresh is on, and firstVisibleServer with current_servers_index
 * selects the page of servers shown, moved by the previous and next buttons.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

/**
 * Implements the data interfaces so the data objects built below with this applet as argument can
 * reach it, and MouseListener so toolbar button events come back to mouseReleased and its sibling
 * methods.
 */
public class GsxMonitor extends Applet implements Runnable, IGereDataMainView, IGereDataStatusLed, IGereDataStatusBar, 
IGereDataRichText, MouseListener {

  private static final long serialVersionUID = 1L;
/**
 * Shown in the logo window title that start sets.
 */
private static final String version = "1408";
  
  
  /**
   * Set by init and cleared by the first reset on the main view, so that reset places the center
   * panel only once after each init.
   */
  private boolean update=false;
  /**
   * Each flag turns true once initCenterPanel has placed its screen; run clears all three after a
   * timed refresh, so handleEvent reloads a screen the user switches to and only shows it again
   * while it is still current.
   */
  private boolean mainViewRefreshed=false,mrScreenRefreshed=false,replicationRefreshed=false;

  /**
   * Loop condition of run; stop and updateSize clear it and init sets it back to true, so a resize
   * does not end the thread.
   */
  boolean run=true;
  /**
   * Set once run has started; from then on init reloads the data itself by calling reset.
   */
  private boolean appletStarted=false; 
  /**
   * Screen to show: 0 main view, 1 replication, 2 mail routing. -1 means not chosen yet, so init
   * reads it from the screen parameter; updateSize sets it from the current choice before it calls
   * init.
   */
  private int nbScreen=-1;
 
  /**
   * currentWidth and currentHeight stay 0 until updateSize sets them, and initReductionRate uses
   * the realWidth and realHeight parameters until then.
   */
  int currentWidth,currentHeight,
  hauteurStatusBar,hauteurToolBar,_nbRows,_nbCols;

  /**
   * Scale factors set by initReductionRate against a 1000 by 580 layout; the status bar height is
   * 25 times the X factor.
   */
  public double stat_double_reduction_X=1,stat_double_reduction_Y=1;   
 
  private  ToolBar tb=new ToolBar(); 
  private  Panel centerPanel=new Panel();
    
  private Choice choiceScreen=new Choice();
  
  /**
   * Offered in refreshIntChoice in this order, so an index in that list is also an index here.
   */
  public int[] choixTimerValeurs={15,30,45,60,120,180,240,300,600,1200,1800,2400,3000,3600}; // values of chooseable timers in seconds
  private int timerDefaultIndice=4; // indice of default timer value
  /**
   * The sign of timer carries the refresh state: positive means automatic refresh every timer
   * seconds, negative means disabled with the interval kept as its absolute value; the toolbar
   * toggle negates it.
   */
  public int timer=choixTimerValeurs[timerDefaultIndice]; // default timer value

  private IconButton refreshButton = new IconButton();
  private ToolTip refreshTip = new ToolTip("Update the information now",refreshButton);
  /**
   * Tool tips are bound to their component when constructed; the toggle's tip text is replaced
   * each time refresh is switched.
   */
  private IconButton tbButtonActive = new IconButton(),nextButton = new IconButton();
  private  ToolTip buttonActiveTip = new ToolTip("Enable automatic refresh",tbButtonActive),
  nextTip = new ToolTip("Next servers",nextButton);
  private Choice refreshIntChoice=new Choice();
  private ToolTip choiceTip = new ToolTip("Refresh interval in seconds",refreshIntChoice);
 
  /**
   * Include and exclude lists come as parallel pairs: initServers appends a name to the ToInclude
   * or ToExclude vector and a false Boolean to the matching Checked vector at the same index. A
   * pair stays null when its parameter is absent, and init fills at most one of the include and
   * exclude pairs of each kind.
   */
  Vector serversToInclude;
  Vector serversIncChecked;
  Vector serversToExclude;
  Vector serversExcChecked,URLToInclude,URLIncChecked,URLToExclude,URLExcChecked,SmtToInclude,SmtIncChecked,SmtToExclude,SmtExcChecked,SepToInclude,SepIncChecked,SepToExclude,SepExcChecked,BESToInclude,BESIncChecked,BESToExclude,BESExcChecked,PortsToInclude,PortsIncChecked,PortsToExclude,PortsExcChecked,ExchangeToInclude,ExchangeIncChecked,ExchangeToExclude,ExchangeExcChecked,TravelerToInclude,TravelerIncChecked,TravelerToExclude,TravelerExcChecked,QuickrToInclude,QuickrIncChecked,QuickrToExclude,QuickrExcChecked,SharePointToInclude,SharePointIncChecked,SharePointToExclude,SharePointExcChecked;
  
  // Tip definition for Previous & next button
  private IconButton prevButton = new IconButton();
  private  ToolTip prevTip = new ToolTip("Previous servers",prevButton);
  /**
   * Page labels such as 1 to 50, built by initServerRange; current_servers_index indexes this
   * vector.
   */
  private Vector choixVisibles = new Vector();
  
  boolean bool_messages_available = true;
  boolean bool_in_Notes=false;

  // Definition of images used in ToolBar
    
  static Image  gsxImg, helpImg, terreImg, soundOffImg, soundOnImg, logoImg, prefImg, alertImg, arrowImg, memoImg, logImg, ledImg,
  ledLimImg,ledURLImg,ledBESImg,refreshImg,enableRefreshImg,disableRefreshImg,prevImg,nextImg,ledPortImg;
  
  private String logoImgName      = "Gsxpres.jpg";
  private String gsxImgName       = "About.gif";
  private String terreImgName     = "ScanningIcon.gif";
  private String arrowImgName     = "arrow.gif";
  private String logImgName       = "book.gif";
  private String memoImgName      = "MemoSent.gif";
  private String alertImgName     = "alert.gif";
  private String prefImgName      = "preferences.gif";
  private String soundOffImgName  = "soundOff.gif";
  private String soundOnImgName   = "soundOn.gif";
  private String refreshImgName   = "Refresh.gif";
  private String enableRefreshImgName = "LiveModeOn.gif";
  private String disableRefreshImgName = "LiveModeOff.gif";
  private String prevImgName = "prev.gif";
  private String nextImgName = "next.gif";
  private String ledImgName = "srvbarwe.GIF";
  private String ledLimImgName = "limbarwe.GIF";
  private String ledURLImgName = "urlbarwe.GIF";
  private String ledBESImgName = "besbarwe.GIF";
  private String ledPortImgName = "portbarwe.GIF";

  private IconButton tbAlertIcon=new IconButton(),
  tbPrefIcon=new IconButton();
  public IconButton tbSoundIcon=new IconButton();
  private IconButton tbGsxIcon=new IconButton();

  private  ToolTip alertTip = new ToolTip("Alerts",tbAlertIcon),  // Tips are helpful little yellow labels that pop up when the cursor is
  prefTip = new ToolTip("Preferences",tbPrefIcon),                // held over a button.
  soundTip = new ToolTip("Enable/disable sound alerts",tbSoundIcon), // The syntax to initialize them is:
  gsxTip = new ToolTip("About",tbGsxIcon);                         // ToolTip MyToolTip=new ToolTip(String TheTipText, Component TheComponent)
    
   // files to load

  private String mainViewName     = "MainView";
  private String replicationName  = "Replication";
  private String mailRoutingName  = "MailRouting";


    public String fileExchangeMainViewName          = "Monitmv.txt";
    private String fileExchangeStatusBarName         = "Monitstb.txt";
    private String fileExchangeMailRouting           = "Monitmrl.txt";
    private String fileExchangeRichTextName          = "Monitrrl.rtf";
    private String fileExchangeReplicationName       = "Monitrep.txt";
    
    /**
     * Static, so every instance in the same class loader shares them; loadProperty replaces them
     * with new objects on each call.
     */
    private static Properties dataPropertyMainView,
    dataPropertyStatusBar,
    dataPropertyMailRouting;
    /**
     * Built with this applet; reset and handleEvent call its initRichText before the replication
     * view is rebuilt.
     */
    private DataReplication dataReplication = new DataReplication(this);
    
public boolean soundEnabled = true;
public boolean bipEnabled=true;
public boolean auEnabled=true;
public boolean avoidEmptyLines=false;
    
public String alertSoundFileName = "Laser.wav"; // Name of the sound file to play.    
    
/**
 * Alert count seen at the previous status bar update; addStatutBarre plays a sound only when the
 * count grows past it.
 */
public static int alertNumber = -1;
boolean firstAlertInit = true;
public int alertNumLoop=1;

    /**
     * Starts at the maximum so a failure before any successful load is reported at once; a success
     * sets it to 0, after which two quiet failures are allowed before the third is reported. The
     * static constant below already holds 2 when this instance field is initialised.
     */
    private int loadingErrorLevel = NBMAXERRORLOADINEXCHANGEFILE;
      private static int NBMAXERRORLOADINEXCHANGEFILE = 2;
    
    private boolean fileLoaded = false;
  // current screen displayed
  private String screenDisplay = mainViewName;

  // Is an error occured in the applet?
  private  boolean error = false;
  
  /**
   * Default page is 50 servers in 2 columns; init replaces nbServerPerFrame with nbRowsPerCol
   * times nbColsPerFrame when the nbRowsPerCol parameter is given.
   */
  public int nbServerPerFrame=50,nbColsPerFrame=2;
  
  /**
   * Copy of the header's server maximum, taken by initServerRange and used by the next button to
   * detect the last page.
   */
  int nbServeurMaxSave=-1;
  /**
   * Index of the first server on the shown page, a multiple of nbServerPerFrame once set; -1 until
   * initServerRange first runs, which then takes the page from the servers_range parameter.
   */
  public int firstVisibleServer = -1;
  private int current_servers_index;
  
  /**
   * Data objects and views are handed this applet when constructed; entries for the main view
   * reach it through the add methods below.
   */
  private DataMainView dataMainView = new DataMainView(this);
  private DataStatusBar dataStatusBar = new DataStatusBar(this);
  private DataStatusLed dataStatusLed = new DataStatusLed(this);
  private MainView mainView = new MainView(this);
  private LedStatus ledStatus = new LedStatus();
  private MRScreen mailRoutingScreen = new MRScreen(this);
  private Replication replication;
  private StatusBar statusBar = new StatusBar(this);
  /**
   * LED groups sized by the LedStatus counts; initToolBar places them on the toolbar and reset
   * refills them after each load.
   */
  private CheckBoxGroup mailRoutingCycles=new CheckBoxGroup(LedStatus.NBMAILROUTING_INT),dbmStatus=new CheckBoxGroup(LedStatus.NBDBM),dbperfStatus=new CheckBoxGroup(LedStatus.NBDBPERF);
  public DatabaseFrame databaseFrame1,databaseFrame2;
  private DataDatabase dataDatabase;
  private SoundWindow soundWindow;
  private AlertWindow alertWindow=new AlertWindow();
  private LogoWindow gsxLogoWindow=new LogoWindow();
  
  /**
   * Created by start only when no thread is alive.
   */
  private Thread thread;
  /**
   * Guards start so the toolbar listeners are registered once even when the applet is started
   * again.
   */
  private boolean listenersAdded = false;

  /**
   * Header count, kept equal to the column count by init and setNbHeader.
   */
  public int nbHeader=2;
  private Label serverLabel=new Label("200 to 200");
  private ToolTip serverTip=new ToolTip("Server range selection",serverLabel);

  
  boolean displaySeparator = true;
 
  /************************************************************************
   * initReductionRate()                                                  *
   * set the size of the main applet window according to the reduction    *
   * rate rate calculated to fit the applet on the user's screen          *
   ************************************************************************/
   
  public  void initReductionRate() {
        
    // realWidth and realHeight must be present and numeric, otherwise the Integer constructor
    // throws NumberFormatException.
    int realWidth = (new Integer(getParameter("realWidth"))).intValue(),  
    realHeight = (new Integer(getParameter("realHeight"))).intValue();
         
    // Once updateSize has recorded a size it takes precedence over the parameters.
    if (currentWidth!=0 && currentHeight!=0) setBounds(0,0,currentWidth,currentHeight);
    else setBounds(0,0,realWidth,realHeight); 
    int normalWidth=1000,normalHeight=580;
    
    // Example: 1400 pixels wide gives X 1.26 and Y 850/580, about 1.466, whatever the height; a
    // 780 by 480 applet gives X 0.78 and Y 480/580, about 0.828.
    if (getBounds().width>=1260) {
      stat_double_reduction_X = 1.26;
      stat_double_reduction_Y = 850.0/normalHeight;
    }
    else  {
      stat_double_reduction_X = ((double)getBounds().width)/normalWidth;	
      stat_double_reduction_Y = ((double)getBounds().height)/normalHeight;
    }     
  }  
  
    /***********************************************************************
   *initToolBar()                                                         *
   * init the ToolBar
   ***********************************************************************/
    
  private  void initToolBar() {
        
    // Clearing first lets init, and so updateSize, rebuild the toolbar without duplicating its
    // items.
    tb.removeAll();

    // Fixed at 40 pixels whatever the reduction rate; init offsets the center panel by this
    // height.
    hauteurToolBar=40;
    tb.setBounds(0,0,getBounds().width,hauteurToolBar);
    Font font=new Font("buttonFont",Font.PLAIN,12);
       
    choiceScreen.removeAll();
    choiceScreen.setFont(font);
    choiceScreen.addItem(mainViewName);
    // Hidden screens are left out of the choice, so its item positions and the nbScreen values
    // need not match.
    if (!bHideRepl) choiceScreen.addItem(replicationName);
    if (!bHideMR) choiceScreen.addItem(mailRoutingName);
   
    // Selects the screen that nbScreen numbers; init has already mapped hidden screens to 0.
    choiceScreen.select(nbScreen==1?replicationName:(nbScreen==2?mailRoutingName:mainViewName));
    choiceScreen.setSize(93,21); 
        
    // RefreshIntWindow  
    soundWindow = new SoundWindow(this);
    // The timer parameter must be numeric. It goes to the preferences window and, through
    // UpdateRefreshFreqSelection, into timer; a value not in choixTimerValeurs falls back to the
    // default of 120 s.
    int timerParam=(new Integer(getParameter("timer"))).intValue();
    soundWindow.setRefreshFreq(timerParam,timerDefaultIndice);
        
    refreshIntChoice.removeAll();
    refreshIntChoice.setFont(font);
    for (int i=0;i<choixTimerValeurs.length;i++) 
      refreshIntChoice.addItem((new Integer(choixTimerValeurs[i])).toString());
    refreshIntChoice.setSize(56,21); 
    UpdateRefreshFreqSelection(timerParam);            
        
    serverLabel.setFont(font);
        
       
   // The images must be loaded before the buttons below are given their icons.
   loadPictures();  
         
   // refresh 0 shows the enabled icon; with 1, init later negates timer so refresh starts
   // disabled, matching the disabled icon set here.
   if ((new Integer(getParameter("refresh"))).intValue() == 0) {
     tbButtonActive.set(
      enableRefreshImg,                // Normal appearance in color of the icon
    tb,                              // Container the button is in
    this);                           // Applet itself with MouseListener Interface implemented
    buttonActiveTip.setToolTipText("Refresh is enabled");
   }
   else {
     tbButtonActive.set(
      disableRefreshImg,                // Normal appearance in color of the icon
    tb,                              // Container the button is in
    this);                           // Applet itself with MouseListener Interface implemented
    buttonActiveTip.setToolTipText("Disable automatic refresh"); 
   }
   // Set the default background color of the toolbar and add the components to the toolbar
   
   tb.setBackground(Color.lightGray);
   
   tb.add(choiceScreen);
   
   prevButton.set(prevImg,tb,this);    
   tb.add(prevButton);       
   tb.add(serverLabel);
   nextButton.set(nextImg,tb,this);
   tb.add(nextButton);
   
   // On a rebuild after updateSize the page index is kept, so prev stays enabled unless the first
   // page is shown.
   if (current_servers_index==0)
    prevButton.setEnabledState(false);   
   else
    prevButton.setEnabledState(true);
   
    tb.AddSep();
    
    // The interval list is left out of the toolbar when the width is exactly 780.
    if (currentWidth!=780) tb.add(refreshIntChoice); 
         
    refreshButton.set(refreshImg,tb,this);
    tb.add(refreshButton); 
    tb.add(tbButtonActive);    
    tb.AddSep();    
      
    tbAlertIcon.set(alertImg,tb,this);
    tb.add(tbAlertIcon);
    tbSoundIcon.set(soundEnabled?soundOnImg:soundOffImg,tb,this);
    tb.add(tbSoundIcon);
    tbPrefIcon.set(prefImg, tb, this);
    tb.add(tbPrefIcon);
            
    // Each group is initialised even when its bar is hidden, since reset later calls init on all
    // three groups.
    mailRoutingCycles.initComponents(ledStatus.getMailRouting(),"Mail Routing cycles status"); 
    if (bDisplayMRBar) {
      tb.AddSep();
      mailRoutingCycles.setVisible(false);
      tb.AddStatus(mailRoutingCycles,"S: ");
      mailRoutingCycles.setVisible(true);
    }
    
    
    dbperfStatus.initComponents(ledStatus.getDBPerf(),"Perf Status"); 
    if (bDisplayDBPerfBar) {
      tb.AddSep();
      dbperfStatus.setVisible(false);
      tb.AddStatus(dbperfStatus," Perf: ");
      dbperfStatus.setVisible(true);
    }    
    dbmStatus.initComponents(ledStatus.getDBM(),"SCR Status"); 
    if (bDisplayDBMBar) {
      tb.AddSep();
      dbmStatus.setVisible(false);                                      
      tb.AddStatus(dbmStatus," SCR: ");
      dbmStatus.setVisible(true);
    }    
    tb.AddSep();
                    
    tbGsxIcon.set(gsxImg ,tb, this);
    tb.add(tbGsxIcon);            
    // getEtatEvaluation reads the main view file from the server, so this costs one more request.
    if(getEtatEvaluation()) statusBar.setEvaluation(true);   
    else statusBar.setEvaluation(false);
    // Hidden while it is added and shown afterwards, in the same way as the center panel and
    // status bar in init.
    tb.setVisible(false);
    this.add(tb); 
    tb.setVisible(true);
  }
      
  /******************************************************
   *init user interaction with toolbar                  *
   *display "refresh data" window if user push           *
   *Icon in the toolbar                                  *
  ****************************************************/ 
  public void mouseClicked(MouseEvent mc) {
    // Only LogCanvas components react to a plain click; toolbar buttons act on release.
    Component c = mc.getComponent();        
    if(c instanceof LogCanvas)
      ((LogCanvas)c).removeCanvas();
  }

  public void mouseReleased(MouseEvent mc) {
    
    Component c = mc.getComponent();        
    
    // Toggle rule: if both the sound file and the beep are on, both go off; if both are off, both
    // go on; a mixed state goes to both off. soundEnabled is then true unless both are off.
    if (c==tbSoundIcon)   {
      tbSoundIcon.setButtonReleased(true);
      tbSoundIcon.repaint();    
       
      if( (auEnabled)
          && (bipEnabled)) {
        auEnabled=false;
        soundWindow.disableSoundCheckbox.setState(true);
        SoundWindow.newTestButton.setEnabled(false);
        soundWindow.disableBipCheckbox.setState(true);
        bipEnabled=false;
      }
      else if( (!auEnabled)
          && (!bipEnabled)) {
        auEnabled=true;
        bipEnabled = true;
        soundWindow.disableSoundCheckbox.setState(false);
        SoundWindow.newTestButton.setEnabled(true);
        soundWindow.disableBipCheckbox.setState(false);
      }
      else if( (auEnabled)
          && (!bipEnabled)) {
        auEnabled=false;
        bipEnabled = false;
        soundWindow.disableSoundCheckbox.setState(true);
        SoundWindow.newTestButton.setEnabled(false);
        soundWindow.disableBipCheckbox.setState(true);
      }
      else if( (!auEnabled)
          && (bipEnabled)) {
        auEnabled=false;
        bipEnabled = false;
        soundWindow.disableSoundCheckbox.setState(true);
        SoundWindow.newTestButton.setEnabled(false);
        soundWindow.disableBipCheckbox.setState(true);
      }
      
      if( (!auEnabled)&&(!bipEnabled))
        soundEnabled=false;
      else soundEnabled=true;          
      tbSoundIcon.setImageIcon(soundEnabled?soundOnImg:soundOffImg);
    }
       
    // Preferences, alerts and about only show their window; soundWindow is replaced each time
    // initToolBar runs, while the other two windows are created once with the applet.
    if (c==tbPrefIcon)  {
      tbPrefIcon.setButtonReleased(true);
      tbPrefIcon.repaint();
      soundWindow.setVisible(true);
    }    
    if (c==tbAlertIcon)  {
      tbAlertIcon.setButtonReleased(true);
      tbAlertIcon.repaint();
      alertWindow.setVisible(true);     
    }    
    
    if (c==tbGsxIcon)  {
      tbGsxIcon.setButtonReleased(true);
      tbGsxIcon.repaint();
      gsxLogoWindow.setVisible(true);
    }  
    // Negating timer flips refresh on or off and keeps the interval; run notices the change after
    // its current 15 s sleep.
    if (c==tbButtonActive)  {
      tbButtonActive.setButtonReleased(true);
      tbButtonActive.repaint();
      timer = -timer;
      if (timer > 0) {
        tbButtonActive.setImageIcon(enableRefreshImg);     
        buttonActiveTip.setToolTipText("Refresh is enabled"); 
        tbButtonActive.repaint();
      }
      else {
        tbButtonActive.setImageIcon(disableRefreshImg);     
        buttonActiveTip.setToolTipText("Refresh is disabled"); 
        tbButtonActive.repaint();
      }
    }  
    // A manual refresh reloads the current screen and clears all refreshed flags, so a later
    // switch to another screen reloads that screen too.
    if (c==refreshButton)	{
      refreshButton.setButtonReleased(true);
      refreshButton.repaint();
      // Réinitialiser
      reset();
      initCenterPanel();
      mainViewRefreshed = false;
      replicationRefreshed = false;
      mrScreenRefreshed = false;
    }
    
    else if (c==nextButton) {
      // Disabled buttons still receive mouse events, so the enabled state is checked here.
      if (nextButton.getEnabledState()) {
        
        nextButton.setButtonReleased(true);
        nextButton.repaint();
        
        current_servers_index++;
        // Example with 50 per page: moving from index 1 to 2 sets firstVisibleServer to 100 and
        // the label to 101 to 150.
        firstVisibleServer = current_servers_index*nbServerPerFrame;
        
        String s = (String)choixVisibles.elementAt(current_servers_index);
        serverLabel.setText(s);
        FontMetrics fm;
        fm=getFontMetrics(serverLabel.getFont());
        serverLabel.setSize(fm.stringWidth(s), serverLabel.getSize().height);
        tb.replaceComp();
        
        // With the 2000 maximum and 90 per page, the last index 22 starts at 1980 and 1980+90 >=
        // 2000, so next is disabled and the label 1981 to 2070 is shortened to 1981 to 2000.
        if (firstVisibleServer+nbServerPerFrame >= nbServeurMaxSave) {
          nextButton.setEnabledState(false);
          nextButton.setDisplayRect3D(false);
          nextButton.repaint();
          
          s = (String)choixVisibles.elementAt(current_servers_index);
          // Cuts the label right after the space that follows the first "o", which is the one in
          // "to" since the numbers hold no letters, then appends the maximum as the upper bound.
          s = s.substring(0,s.indexOf("o")+2)+nbServeurMaxSave;
          serverLabel.setText(s);
          fm=getFontMetrics(serverLabel.getFont());
          serverLabel.setSize(fm.stringWidth(s), serverLabel.getSize().height);
          tb.replaceComp();
        }
        prevButton.setEnabledState(true); 
        initCenterPanel();
      }
    }  
    else if (c==prevButton) {
      if (prevButton.getEnabledState()) {
        prevButton.setButtonReleased(true);
        prevButton.repaint();
        
        current_servers_index--;
        firstVisibleServer = current_servers_index*nbServerPerFrame;
        String s = (String)choixVisibles.elementAt(current_servers_index);
        serverLabel.setText(s);
        FontMetrics fm;
        fm=getFontMetrics(serverLabel.getFont());
        serverLabel.setSize(fm.stringWidth(s), serverLabel.getSize().height);
        tb.replaceComp();
        
        // Index 0 is the first page, so prev is disabled there; next is enabled again since going
        // back leaves at least one page after the current one.
        if (firstVisibleServer==0) {
          prevButton.setEnabledState(false);
          prevButton.setDisplayRect3D(false);
          prevButton.repaint();
        }
        else
          prevButton.setEnabledState(true); 
        nextButton.setEnabledState(true);
        initCenterPanel(); 
      }
    }
  }
  public void mousePressed(MouseEvent mc) {       
    
        Component c = mc.getComponent();        
        // Only enabled IconButtons show the pressed look; the release handlers set it back.
        if (c instanceof IconButton && ((IconButton) c).getEnabledState()) {
           ((IconButton) c).setButtonReleased(false);
            ((IconButton) c).repaint();
        }        
    }    
    
    public void mouseEntered(MouseEvent mc) {       
    
        Component c = mc.getComponent();        
        // The 3D border appears while the cursor is over an enabled button and goes when it
        // leaves.
        if (c instanceof IconButton && ((IconButton) c).getEnabledState()) {
            ((IconButton) c).setDisplayRect3D(true);
            ((IconButton) c).repaint();
        }
    }    
    
    public void mouseExited(MouseEvent mc) {       
    
        Component c = mc.getComponent();        
        if (c instanceof IconButton && ((IconButton) c).getEnabledState()) {
            ((IconButton) c).setDisplayRect3D(false);
            ((IconButton) c).repaint();
        }     
    }
  
  public void addMailRouting(StatusData statusData) {
      ledStatus.addMR(statusData);
  }
  
  public void addDBM(StatusData statusData) {
      ledStatus.addDBM(statusData);
  }
  public void addDBPerf(StatusData statusData) {
      ledStatus.addDBPerf(statusData);
  }

  /**
   * StatusBarData.alertNumber is a static count, read after the entry has been added.
   */
  public void addStatutBarre(StatusBarData statutBarre) {
      statusBar.add(statutBarre);
      int stbAlertnum =  StatusBarData.alertNumber;
      
      System.out.println("stbAlertnum=" + stbAlertnum); 
      System.out.println("alertnumber=" + alertNumber);
      System.out.println("soundenabled=" + soundEnabled);
      System.out.println("firstalertinit=" + firstAlertInit);
      // Sound plays only when the count is positive, rises above the last one seen, sound is on,
      // and this is not the first update since the applet loaded. Example: a count going from 2 to
      // 3 plays once, while 3 to 3 or 3 to 1 stays silent; the first update only records its
      // count.
      if( (stbAlertnum>0) && (stbAlertnum>alertNumber) && !firstAlertInit && soundEnabled){ 
         
          System.out.println("Before playSound"); 
         playSound();
         
         System.out.println("After playSound"); 
       }
       if (firstAlertInit)
           firstAlertInit=false;
       
      // Stored every time, so a drop lowers the threshold and a later rise plays again.
      alertNumber = stbAlertnum;
  }
  
  /**
   * Each add method forwards one parsed entry to the main view and turns any exception into an
   * error message through setError, which the main view then shows.
   */
  public void addServeur(ServerData serverData) {
    try {
      this.mainView.addServeur(serverData);
    } catch (Exception e) {
      System.out.println("Error in adding Server");
      this.setError(e.toString());
    }
  }
  public void addUrl(UrlData urlData) {
    try {
      this.mainView.addUrl(urlData);
    } catch (Exception e) {
      System.out.println("Error in adding Url");
      this.setError(e.toString());
    }
  }
  
  public void addSameTime(SameTimeData sametData) {
    try {
      this.mainView.addSameTime(sametData);
    } catch (Exception e) {
      System.out.println("Error in adding Url");
      this.setError(e.toString());
    }
  }  
  
  public void addSep(Separator separator) {
    try {
      this.mainView.addSep(separator);
    } catch (Exception e) {
      System.out.println("Error in adding Separator");
      this.setError(e.toString());
    }
  }
  
  public void addBES(BESData besData) {
    try {
      this.mainView.addBES(besData);
    } catch (Exception e) {
      System.out.println("Error in adding BES");
      this.setError(e.toString());
    }
  }
  
  public void addExchange(ExchangeData exchangeData) {
    try {
      this.mainView.addExchange(exchangeData);
    } catch (Exception e) {
      System.out.println("Error in adding Exchange");
      this.setError(e.toString());
    }
  }
  
  public void addExchange(Exchange2013Data exchangeData) {
	    try {
	      this.mainView.addExchange(exchangeData);
	    } catch (Exception e) {
	      System.out.println("Error in adding Exchange 2013");
	      this.setError(e.toString());
	    }
	  }
  
  public void addComputerPort(ComputerPortsData computerPortsData) {
    try {
      this.mainView.addComputerPort(computerPortsData);
    } catch (Exception e) {
      System.out.println("Error in adding Computer port data");
      this.setError(e.toString());
    }
  }
  
  public void addTraveler(TravelerData travelerData) {
    try {
      this.mainView.addTraveler(travelerData);
    } catch (Exception e) {
      System.out.println("Error in adding Traveler data");
      this.setError(e.toString());
    }
  }
  
  public void addQuickr(QuickrData quickrData) {
    try {
      this.mainView.addQuickr(quickrData);
    } catch (Exception e) {
    	System.out.println("Error in adding Quickr data");
    	this.setError(e.toString());
    }
  }
  
  public void addSharepoint(SharePointData sharepointData) {
    try {
      this.mainView.addSharepoint(sharepointData);
    } catch (Exception e) {
      System.out.println("Error in adding Sharepoint data");
      this.setError(e.toString());
    }
  }
  
  /**
   * Set by addHeader; null until the first header arrives, which initServerRange checks.
   */
  private HeaderData headerData;

  /**
   * The header's server maximum is overwritten with 2000, which sizes the main view in reset and
   * the page list in initServerRange.
   */
  public void addHeader(HeaderData headerData) {
    this.headerData=headerData;
    // Maj du nombre de serveur maximum a 2000
    this.headerData.nbServeurMax=2000;
  }
  
  public HeaderData getHeader() {
    return headerData;
  }
  
  public int getPremierServeurVisible() {
    return firstVisibleServer;
  }

  /**
   * Read from the HideMR, HideRepl and Display*Bar parameters by init and used when initToolBar
   * builds the choice and the LED bars.
   */
  private boolean bHideMR,bHideRepl;
  private boolean bDisplayDBMBar=true, bDisplayMRBar=true, bDisplayDBPerfBar=true;  

  /**
   * Splits list on semicolons. Example: a;b;c gives a, b and c, each with a false checked flag;
   * a;;b keeps an empty name in the middle, and a trailing semicolon adds a final empty name. Both
   * vectors must be non-null.
   */
  public void initServers(String list,Vector toList,Vector checkedList) {
  	int pos1,pos2;
  	
  	pos1=0;pos2=0;
  	
  	while ( (pos2=list.indexOf(";",pos1)) != -1) {
  		toList.addElement(list.substring(pos1,pos2));
  		checkedList.addElement(new Boolean(false));
			pos1 = pos2+1;
		}
		toList.addElement(list.substring(pos1,list.length()));
		checkedList.addElement(new Boolean(false));
  }

  /**
   * Called by the browser and again by updateSize on every resize, so each step here runs more
   * than once; nbScreen, currentWidth and firstVisibleServer keep their values across those calls.
   */
  public void init() {
    String parameter;
    
    java.util.Date today = new java.util.Date();
    showStatus(today.toLocaleString()+" Loading GSX Web Enabler Java applet ...");
    
    // HideMR and HideRepl hide a screen only when exactly 1; AvoidEmptyLines is on unless exactly
    // 0; the Display*Bar flags are on when absent or 1.
    if ( ((parameter=getParameter("HideMR"))!=null) && (parameter.equals("1")) ) bHideMR=true;
    else bHideMR=false;
    if ( ((parameter=getParameter("HideRepl"))!=null) && (parameter.equals("1")) ) bHideRepl=true;
    else bHideRepl=false;
  	
    if ( ((parameter=getParameter("AvoidEmptyLines")) != null)&&(parameter.equals("0")))
    avoidEmptyLines =false;
    else avoidEmptyLines =true;
  	

    if  ( (parameter=getParameter("DisplayMRBar"))==null ) bDisplayMRBar=true;
    else {
      if (parameter.equals("1")) bDisplayMRBar=true;
      else bDisplayMRBar=false;
    }
    
    if  ( (parameter=getParameter("DisplayDBPerfBar"))==null ) bDisplayDBPerfBar=true;
    else {
      if (parameter.equals("1")) bDisplayDBPerfBar=true;
      else bDisplayDBPerfBar=false;
    }
    
    if  ( (parameter=getParameter("DisplayDBMBar"))==null ) bDisplayDBMBar=true;
    else {
      if (parameter.equals("1")) bDisplayDBMBar=true;
      else bDisplayDBMBar=false;
    }
    
    // An include list other than * or empty takes precedence, and the exclude parameter of the
    // same kind is then not read. An exclude of * is kept as a one-name list.
    if ( ((parameter=getParameter("include")) != null)&&(!parameter.equals("*"))&&(!parameter.equals(""))) {
    	serversToInclude = new Vector();
    	serversIncChecked = new Vector();
    	initServers(parameter,serversToInclude,serversIncChecked);
    }
    else {
    	if ( ((parameter=getParameter("exclude")) != null) && (!parameter.equals(""))) {
    		serversToExclude = new Vector();
  			serversExcChecked = new Vector();
    		initServers(parameter,serversToExclude,serversExcChecked);
    	}
    }
    
    if ( ((parameter=getParameter("includeURL")) != null)&&(!parameter.equals("*"))&&(!parameter.equals(""))) {
    	URLToInclude = new Vector();
    	URLIncChecked = new Vector();
    	initServers(parameter,URLToInclude,URLIncChecked);
    }
    else {
    	if ( ((parameter=getParameter("excludeURL")) != null) && (!parameter.equals(""))) {
    		URLToExclude = new Vector();
  			URLExcChecked = new Vector();
    		initServers(parameter,URLToExclude,URLExcChecked);
    	}
    }   
    
    if ( ((parameter=getParameter("includeLIM")) != null)&&(!parameter.equals("*"))&&(!parameter.equals(""))) {
    	SmtToInclude = new Vector();
    	SmtIncChecked = new Vector();
    	initServers(parameter,SmtToInclude,SmtIncChecked);
    }
    else {
    	if ( ((parameter=getParameter("excludeLIM")) != null) && (!parameter.equals(""))) {
    		  SmtToExclude = new Vector();
  			  SmtExcChecked = new Vector();
    		  initServers(parameter,SmtToExclude,SmtExcChecked);
    	}
    }   

    if ( ((parameter=getParameter("includeSep")) != null)&&(!parameter.equals("*"))&&(!parameter.equals(""))) {
    	SepToInclude = new Vector();
    	SepIncChecked = new Vector();
    	initServers(parameter,SepToInclude,SepIncChecked);
    }
    else {
    	if ( ((parameter=getParameter("excludeSep")) != null) && (!parameter.equals(""))) {
    		SepToExclude = new Vector();
  			SepExcChecked = new Vector();
    		initServers(parameter,SepToExclude,SepExcChecked);
    	}
    }   
    
    if ( ((parameter=getParameter("includeBES")) != null)&&(!parameter.equals("*"))&&(!parameter.equals(""))) {
    	BESToInclude = new Vector();
    	BESIncChecked = new Vector();
    	initServers(parameter,BESToInclude,BESIncChecked);
    }
    else {
    	if ( ((parameter=getParameter("excludeBES")) != null) && (!parameter.equals(""))) {
    		BESToExclude = new Vector();
  			BESExcChecked = new Vector();
    		initServers(parameter,BESToExclude,BESExcChecked);
    	}
    }   

    if ( ((parameter=getParameter("includedComputerPorts")) != null)&&(!parameter.equals("*"))&&(!parameter.equals(""))) {
    	PortsToInclude = new Vector();
    	PortsIncChecked = new Vector();
    	initServers(parameter,PortsToInclude,PortsIncChecked);
    }
    else {
    	if ( ((parameter=getParameter("excludedComputerPorts")) != null) && (!parameter.equals(""))) {
    		PortsToExclude = new Vector();
  			PortsExcChecked = new Vector();
    		initServers(parameter,PortsToExclude,PortsExcChecked);
    	}
    }   
    
    if ( ((parameter=getParameter("includedExchange")) != null)&&(!parameter.equals("*"))&&(!parameter.equals(""))) {
    	ExchangeToInclude = new Vector();
    	ExchangeIncChecked = new Vector();
    	initServers(parameter,ExchangeToInclude,ExchangeIncChecked);
    }
    else {
    	if ( ((parameter=getParameter("excludedExchange")) != null) && (!parameter.equals(""))) {
    		ExchangeToExclude = new Vector();
  			ExchangeExcChecked = new Vector();
    		initServers(parameter,ExchangeToExclude,ExchangeExcChecked);
    	}
    }   
    
    if ( ((parameter=getParameter("includedQuickr")) != null)&&(!parameter.equals("*"))&&(!parameter.equals(""))) {
    	QuickrToInclude = new Vector();
    	QuickrIncChecked = new Vector();
    	initServers(parameter,QuickrToInclude,QuickrIncChecked);
    }
    else {
    	if ( ((parameter=getParameter("excludedQuickr")) != null) && (!parameter.equals(""))) {
    		QuickrToExclude = new Vector();
  			QuickrExcChecked = new Vector();
    		initServers(parameter,QuickrToExclude,QuickrExcChecked);
    	}
    }    
    
    if ( ((parameter=getParameter("includedTraveler")) != null)&&(!parameter.equals("*"))&&(!parameter.equals(""))) {
    	TravelerToInclude = new Vector();
    	TravelerIncChecked = new Vector();
    	initServers(parameter,TravelerToInclude,TravelerIncChecked);
    }
    else {
    	if ( ((parameter=getParameter("excludedTraveler")) != null) && (!parameter.equals(""))) {
    		TravelerToExclude = new Vector();
  			TravelerExcChecked = new Vector();
    		initServers(parameter,TravelerToExclude,TravelerExcChecked);
    	}
    }    
    
    if ( ((parameter=getParameter("includedSharePoint")) != null)&&(!parameter.equals("*"))&&(!parameter.equals(""))) {
    	SharePointToInclude = new Vector();
    	SharePointIncChecked = new Vector();
    	initServers(parameter,SharePointToInclude,SharePointIncChecked);
    }
    else {
    	if ( ((parameter=getParameter("excludedSharePoint")) != null) && (!parameter.equals(""))) {
    		SharePointToExclude = new Vector();
  			SharePointExcChecked = new Vector();
    		initServers(parameter,SharePointToExclude,SharePointExcChecked);
    	}
    }    

    // The screen parameter is read only on the first call and must then be numeric; a hidden
    // screen falls back to the main view.
    if (nbScreen<0) nbScreen = (new Integer(getParameter("screen"))).intValue();
   	if (nbScreen==1 && bHideRepl) nbScreen =0;
	else if (nbScreen==2 && bHideMR) nbScreen =0;
    
    parameter=getParameter("nbColsPerFrame");
    if (parameter !=null) {
      try {
        // Values outside 1 to 10, or not numeric, fall back to 2 columns.
        nbColsPerFrame = Integer.parseInt(parameter);
        if ( (nbColsPerFrame<1) || (nbColsPerFrame>10) ) nbColsPerFrame =2;
      } catch (NumberFormatException e1){nbColsPerFrame=2;}
      this._nbCols = nbColsPerFrame;

    }
    parameter= getParameter("nbRowsPerCol");
    if (parameter !=null) {
      int nbRowsPerCol;
      try {
        nbRowsPerCol = Integer.parseInt(parameter);
        // Rows outside 15 to 200 fall back to 25. Example: 3 columns and 30 rows give 90 servers
        // per page and 3 headers. Without this parameter nbServerPerFrame keeps its previous value
        // even when the column count changes.
        if ( (nbRowsPerCol<15) || (nbRowsPerCol>200) ) nbRowsPerCol =25;
      } catch (NumberFormatException e){nbRowsPerCol=25;}
      this._nbRows = nbRowsPerCol;
      nbServerPerFrame =nbRowsPerCol *nbColsPerFrame ;
      nbHeader =nbColsPerFrame ;
    }
    
    // Clearing these flags and setting update makes the next reset reload the shown screen and
    // place the center panel.
    mainViewRefreshed = false;
    replicationRefreshed = false;
    mrScreenRefreshed = false;
    update=true;
    
    // Must come before initToolBar and the panel sizing below, which use the bounds it sets.
    initReductionRate();
    
    // initialisation de l'applet
    centerPanel.setBackground(Color.lightGray);
    try{
			  // A missing notes parameter throws inside the try and leaves both flags unchanged.
			  if ( (getParameter("notes").toString().equals("true"))){
				  bool_messages_available=false;
				  bool_in_Notes=true;
			  }
    }catch (Exception e) {
    }
    
    // With no layout manager, every child is placed by the setBounds calls here.
    this.setLayout(null);
    
    initToolBar();
    
    // Example: an X factor of 0.78 gives (int)19.5 = 19 pixels; 1.26 gives 31.
    hauteurStatusBar = (int) (25.0 * stat_double_reduction_X);
    centerPanel.setVisible(false);
    this.add(centerPanel);
    centerPanel.setVisible(true);
    
    // The center panel fills the space between toolbar and status bar, one pixel narrower than the
    // applet.
    centerPanel.setBounds(0, hauteurToolBar, getBounds().width-1, getBounds().height-hauteurToolBar-hauteurStatusBar);
    
    statusBar.set();
    statusBar.setBounds(0, getBounds().height - hauteurStatusBar, getBounds().width, hauteurStatusBar);
    statusBar.setVisible(false);
    this.add(statusBar);
    statusBar.setVisible(true);
    
     // Done after initToolBar, whose UpdateRefreshFreqSelection has set timer to a positive value.
     if ((new Integer(getParameter("refresh"))).intValue()==1)
        timer= -timer;
   
    setTimer(timer);
   
    // When updateSize restored the mail routing screen, a synthetic choice event sends it through
    // handleEvent so it is loaded and placed.
    if (screenDisplay == mailRoutingName) {
      mailRoutingScreen.setBounds(0, 0, centerPanel.getBounds().width, centerPanel.getBounds().height);            
      mailRoutingScreen.initMailRouting(getCodeBase());
      handleEvent(new Event(choiceScreen, Event.ACTION_EVENT, screenDisplay));
    }
    
    // A new replication screen is built on each init call.
    replication=new Replication(this);
    			
    if (!statusBar.isInitialized()) statusBar.init();
    // Before run has started, the thread's first pass does the initial load instead.
    if (appletStarted) reset();
    
    this.initCenterPanel();   
    
    run=true;
    
  }
   
  /***************************************************************
   * Replication screen methods                *
   *                  *
   ***************************************************************/
  
  public boolean handleEvent(Event evt) {
    
    // An exception while scrolling or switching makes the event count as unhandled.
    try {
      if (evt.target == replication.scrollbarReplication) {
        // Scrollbar events carry the new position in arg.
        replication.setOffset(new Integer(evt.arg.toString()).intValue());
        replication.resetRichText();
        return true;
      }
      
      else if(evt.target == choiceScreen) {
        // The selected item name becomes the screen; one already placed since the last timed
        // refresh is only shown again, not reloaded.
        screenDisplay = evt.arg.toString();
        
        if (screenDisplay == mailRoutingName && !mrScreenRefreshed) {
          mailRoutingScreen.setBounds(0, 0,centerPanel.getBounds().width,centerPanel.getBounds().height);
          mailRoutingScreen.initMailRouting(getCodeBase());
          reset();                  
        }
        else if (screenDisplay == replicationName && !replicationRefreshed) {
          replication.setBounds(0, 0,centerPanel.getBounds().width,centerPanel.getBounds().height);
          replication.finalizeReplication();
          dataReplication.initRichText();
          replication.initReplication();
          reset();
        }
        else if(screenDisplay==mainViewName && !mainViewRefreshed){
          reset();
        }
        
        this.initCenterPanel();
        return true;
      }
    } catch(Exception e) {
      return false;
    }

    return false;
  }
  
/**
 * Plays the alert sound and/or a beep, alertNumLoop times.
 *
 */
   public void playSound() {
       try{                 
             
             // Each pass plays the sound file then waits 1.4 s, and beeps then waits 1.6 s, for
             // whichever of the two is enabled; with alertNumLoop 1 and both on, the calling
             // thread is held about 3 s.
             for(int i = 0;i<alertNumLoop;i++) {
                 
                 if( (auEnabled) ) {
                 play(getCodeBase() , alertSoundFileName);
                
                 // Wait for next loop.
                 try {
                     Thread.sleep(1400);
                 } catch (InterruptedException expt) {};    
                 }
                 
                 Toolkit toolkit = Toolkit.getDefaultToolkit();
                 
                 if( (bipEnabled) ) {
                 System.out.println("beep");
                 toolkit.beep();
                 
                 try {
                     Thread.sleep(1600);
                 }
                 catch (InterruptedException expt) {System.out.println("Exception");}; 
                 } 
             }
           
       }
       catch (Exception exc) {
           System.out.println("AlertSoundPlayer : "+ exc);
       }
   }
    
  // Refresh frequency change 
  
  /****************************************************************************************
   * UpdateRefreshFreqSelection()                                                         *
   * Selects the given refresh interval, or the default one if it is not in the list.     *
   ****************************************************************************************/
  
  public void UpdateRefreshFreqSelection(int timer) {

    boolean found=false;
    int i=0;
    
    // On cherche la valeur du timer (sauf en cas de mode interactif, timer <0)      
    while ( (i <choixTimerValeurs.length) && (!found)) {
      if (timer == choixTimerValeurs[i]) found = true;
      else i++;
    }
    // Example: 300 selects index 7; 100 is not listed, so index 4 is selected and timer becomes
    // 120.
    if (found ) {
      refreshIntChoice.select(i);
      setTimer(timer);
    }
    else {
      refreshIntChoice.select(timerDefaultIndice);
      setTimer(choixTimerValeurs[timerDefaultIndice]);
    }
  }
  
  /****************************************************************************************
   * setTimer()                                                                           *
   * Sets the timer with the value specified.                                             *
   ****************************************************************************************/
  
  private void setTimer(int newTimer) {
    
    // Only assigns; run picks the new value up at its next 15 s check.
    timer = newTimer;
  }
  
private void loadPictures() {
    // All images share tracker id 0, so one waitForAll blocks until each has loaded or failed.
    MediaTracker mediaTracker = new MediaTracker(this); 
    
    try {
      // The images are static, so each call replaces them for every instance.
      logoImg = getImage(getCodeBase(),logoImgName);
      gsxImg= getImage(getCodeBase(),gsxImgName);
      terreImg = getImage(getCodeBase(),terreImgName);
      arrowImg = getImage(getCodeBase(),arrowImgName);
      memoImg = getImage(getCodeBase(),memoImgName);
      soundOnImg = getImage(getCodeBase(),soundOnImgName);
      soundOffImg = getImage(getCodeBase(),soundOffImgName);
      alertImg = getImage(getCodeBase(),alertImgName);
      prefImg = getImage(getCodeBase(),prefImgName);
      logImg =getImage(getCodeBase(),logImgName);
      ledImg = getImage(getCodeBase(),ledImgName);
      ledLimImg = getImage(getCodeBase(),ledLimImgName);
      ledURLImg = getImage(getCodeBase(),ledURLImgName);
      ledBESImg = getImage(getCodeBase(),ledBESImgName);
      ledPortImg = getImage(getCodeBase(),ledPortImgName);
      
      refreshImg = getImage(getCodeBase(),refreshImgName);
      enableRefreshImg = getImage(getCodeBase(),enableRefreshImgName);
      disableRefreshImg = getImage(getCodeBase(),disableRefreshImgName);
      prevImg = getImage(getCodeBase(),prevImgName);
      nextImg = getImage(getCodeBase(),nextImgName);
      
    
      // Put the images in the media tracker so we can be sure they're loaded from the server
      // before they are used.
      mediaTracker.addImage(alertImg,0);
      mediaTracker.addImage(prefImg,0);
      mediaTracker.addImage(soundOffImg,0);
      mediaTracker.addImage(soundOnImg,0);
      mediaTracker.addImage(logoImg,0);      
      mediaTracker.addImage(gsxImg,0);
      mediaTracker.addImage(terreImg,0);
      mediaTracker.addImage(arrowImg,0);
      mediaTracker.addImage(memoImg,0);
      mediaTracker.addImage(logImg,0);
      mediaTracker.addImage(ledImg, 0);
      mediaTracker.addImage(ledLimImg, 0);
      mediaTracker.addImage(ledURLImg, 0);
      mediaTracker.addImage(ledBESImg, 0);
      mediaTracker.addImage(ledPortImg, 0);
      mediaTracker.addImage(refreshImg,0);      
      mediaTracker.addImage(enableRefreshImg,0);  
      mediaTracker.addImage(disableRefreshImg,0);
      mediaTracker.addImage(prevImg,0);   
      mediaTracker.addImage(nextImg,0);      
      
    } catch (Exception e) {}; 
    
    try {
      // Wrap waitForAll() in a try-catch statement just in case one of the images
      // couldn't be found, or the thread was interrupted while loading.
    
      // Physically start the loading process of the images at this point.
      mediaTracker.waitForAll();
    
    } catch (InterruptedException e) { 
    } catch (Exception e) {
      // Errors are ignored so the images that did load can be drawn.
    }
  }
  
    
    /****************************************************************************************
   * reset()                                                                              *
   * To reset the entries and status after the (timer) sec. timer expired.                *
   ****************************************************************************************/
  
  private synchronized void reset() {
    
    // Up to four load attempts, with a 3 s pause after each of the first three failures: nbretry
    // goes 0, 1, 2, 3 and the fourth failure ends the loop.
    int nbretryMax=3,nbretry=0;
    boolean jobfinished = false;	
    boolean loadResult=false; 	
    
    
    // update is true only right after init, so the main view panel is placed once before the
    // slower load begins.
    if (screenDisplay == mainViewName) {
      if (update){
          // first call is done in init()
        this.initCenterPanel();
      }
      update=false;
    }
    
    // Cleared before loading; loadProperty and the add methods set it again through setError.
    error = false;
    
    java.util.Date today = new java.util.Date();
    showStatus(today.toLocaleString()+" Loading GSX Web Enabler data files from Web server ...");
    
    while(!jobfinished){
  	  loadResult= loadProperty();
  	  if (!loadResult){
  		  today = new java.util.Date();
  		  showStatus(today.toLocaleString()+" Can't get GSX Web Enabler Data files from Web Server (retry "+nbretry+"/"+(nbretryMax-1)+")");
  		  
  		  if (nbretry<nbretryMax){
  			  nbretry++;
  			  //pause pour retry 
  			 try{ Thread.sleep(3*1000); }catch (InterruptedException e){}
  		  }
  		  else jobfinished=true;  
  	  }
  	  else jobfinished=true;
    }
    
    today = new java.util.Date();
   if (!loadResult) showStatus(today.toLocaleString()+" Can't get GSX Web Enabler Data files from Web Server. Several retries failed.");
   if (loadResult) showStatus(today.toLocaleString()+" GSX Web Enabler refresh complete.");
    
    // Parsing runs only when the last load succeeded and nothing reported an error; otherwise the
    // previous LEDs and status bar stay as they were.
    if (!error && fileLoaded) {
      dataStatusLed.setProperties(dataPropertyMailRouting);
      dataStatusBar.setProperties(dataPropertyStatusBar);
    }
    
    if (!error && fileLoaded) {
      // The LED stores are emptied and refilled before the toolbar groups are reinitialised from
      // them.
      ledStatus.resetMR();
      ledStatus.resetDBM();
      ledStatus.resetDBPerf();
      dataStatusLed.initMailRouting();
      dataStatusLed.initDBM();
      dataStatusLed.initDBPerf();
      mailRoutingCycles.init(ledStatus.getMailRouting(),"Mail Routing cycles status");      
      dbmStatus.init(ledStatus.getDBM(),"DBM status"); 
      dbperfStatus.init(ledStatus.getDBPerf(),"DBPerf status"); 
    }    
    
    if (!error && fileLoaded) {
      statusBar.reset();
      dataStatusBar.initStatusBar();
      // The alert window shows the static text gathered while the status bar data was parsed.
      alertWindow.textArea1.setText(DataStatusBar.textForAllAlerts);
    
      if(getEtatEvaluation()) statusBar.setEvaluation(true); 
      else statusBar.setEvaluation(false);
    }
    
    if (screenDisplay.equals(mainViewName)) {
      // The properties are handed over even after a failed load, when they may be empty or partly
      // read.
      dataMainView.setProperties(dataPropertyMainView);
      if (!error && fileLoaded) {
         // capture eventuel parametre utilisateur
        this.dataMainView.setNbServerPerFrame(nbServerPerFrame); 
        this.dataMainView.initHeader(this.nbHeader);
        if (  this.dataMainView.IsCompatibleVersion()==false)
            statusBar.setCompatibleVersion(false);
        else 
            statusBar.setCompatibleVersion(true);
       
        // A rejected header has set the error, which the view keeps showing.
        if (!error) this.mainView.reset(headerData.nbServeurMax,this.nbHeader , nbServerPerFrame);
      }
      
      if (!error && fileLoaded) {
       
        // display_separator 0 turns separators off; nothing in this class sets the flag back to
        // true.
        if( 
          (this.getParameter("display_separator")!=null)&&(Integer.parseInt(this.getParameter("display_separator"))==0)
        ) {
          this.displaySeparator=false;
        }  
        

        // Checked flags are cleared before the data is added again.
        resetCheckedVector();

        if (displaySeparator==true){
          dataMainView.initSeparator();   
        }  
        dataMainView.initServeur();
        
        dataMainView.initUrl(); 
        dataMainView.initSameTime();
        
        dataMainView.initBES();
        dataMainView.initComputerPorts();
        dataMainView.initExchange();
        dataMainView.initExchange2013();
        dataMainView.initQuickr();
        dataMainView.initTraveler();
        dataMainView.initSharepoint();
      }
    } 
    
    else if(screenDisplay.equals(replicationName)) {
      replication.setBounds(0, 0,centerPanel.getBounds().width,centerPanel.getBounds().height);
      replication.finalizeReplication();
      dataReplication.initRichText();
      // Opens the rich text source and builds the replication view.
      setRichTextDataInputStream();
      // Start : replication settings frame 
      try {
        // The replication file is opened three times per refresh: here for the settings and twice
        // in initReplicationDatabase.
        InputStream in=new URL(getCodeBase(),fileExchangeReplicationName).openStream();
        replication.setReplicationSetting(in);
        // end : replication settings frame  
        // Start : replication databases
        databaseFrame1.eraseData();
        databaseFrame2.eraseData();
        initReplicationDatabase();
        
        //end : replication databases
      } catch (java.io.IOException ex) {
        showStatus(new java.util.Date().toLocaleString()+" Can't get GSX Web Enabler Data files from Web Server. "+ex);
      }
    }
    
    else if(screenDisplay.equals(mailRoutingName)) {
      // Mail routing is finalised and initialised again from the code base before its own reset
      // reads the data.
      mailRoutingScreen.finalizeMailRouting();
      mailRoutingScreen.initMailRouting(getCodeBase());
      mailRoutingScreen.reset(getCodeBase());
    }
    
    
    // Runs for every screen, so the page label follows the latest header.
    initServerRange();  
    
    statusBar.update();
    statusBar.repaint();
    
  }
  
    
    /**
     * Keeps header and column counts equal, as init does.
     */
    public void  setNbHeader(int nb) {
        this.nbHeader=nb;
        this.nbColsPerFrame=nb;
    }
    

  /**
   * Needs headerData; before the first header arrives the page list is left empty and nothing else
   * changes.
   */
  public void initServerRange() {
    int currFrame;
    choixVisibles.removeAllElements();
    if (headerData == null) return;
    // Ceiling of nbServeurMax over the page size: 2000 and 50 give 1999/50 + 1 = 40 pages labelled
    // 1 to 50 through 1951 to 2000; with 90 per page, 23 pages, the last labelled 1981 to 2070.
    int nbVisibles = (headerData.nbServeurMax - 1) / nbServerPerFrame + 1;
    currFrame = 0;
    String s = "1 to " + nbServerPerFrame*(currFrame+1);
    choixVisibles.addElement(s);
    
    // Naviguation dans les écrans par FrameIndex au lieu de cycle 
    for (currFrame=1; (currFrame<nbVisibles); currFrame++) {
      s = (nbServerPerFrame*currFrame)+1 + " to " + nbServerPerFrame*(currFrame+1);   
      choixVisibles.addElement(s);
    }
    
    nbServeurMaxSave = headerData.nbServeurMax;
    // On the first run the page comes from the servers_range parameter; later the current first
    // server is mapped to a page, so a change of page size keeps roughly the same servers.
    // Example: first server 100 with 90 per page gives index 1, and the first server becomes 90.
    if (firstVisibleServer==-1) {
      int serversRangeIndex;
      try {
        serversRangeIndex=(new Integer(getParameter("servers_range"))).intValue();
      }
      catch (Exception e) {
        serversRangeIndex=0;
      }
      
     // The index is clamped to 0..nbVisibles-1, the last page.
     current_servers_index = Math.min(Math.max(0,serversRangeIndex), nbVisibles - 1);
    } else
     
      current_servers_index = Math.min(
          (firstVisibleServer / nbServerPerFrame),                                                    
          nbVisibles - 1);             
      
     firstVisibleServer = current_servers_index * nbServerPerFrame;         
      
    // On the last page next is disabled.
    if (firstVisibleServer+nbServerPerFrame >= headerData.nbServeurMax) {
      nextButton.setEnabledState(false);
      
      current_servers_index = choixVisibles.size() - 1;
    }
    else
      nextButton.setEnabledState(true);
    prevButton.setEnabledState(current_servers_index!=0);
      
    // The index was clamped to nbVisibles - 1, the size of choixVisibles, so the lookup stays in
    // range.
    s = choixVisibles.elementAt(current_servers_index).toString();
    serverLabel.setText(s);
    FontMetrics fm;
    fm=getFontMetrics(serverLabel.getFont());
    serverLabel.setSize(fm.stringWidth(s), serverLabel.getSize().height);
    // replaceComp lays the toolbar out again, since the label width has changed.
    tb.replaceComp();
    return;
  }

  /**
   * Rebuilds the main view from the data already loaded with a new layout, without reading the
   * files again, through the same init steps as the main branch of reset.
   */
  public void resetMainview(int nbHeader, int nbServerPerFrame) {
    mainView.reset(headerData.nbServeurMax, nbHeader, nbServerPerFrame);
       resetCheckedVector();
    if(displaySeparator==true)dataMainView.initSeparator();
    dataMainView.initServeur();
    dataMainView.initUrl();
    dataMainView.initSameTime();
    dataMainView.initBES();
    dataMainView.initComputerPorts();
    dataMainView.initExchange();
    dataMainView.initExchange2013();
    dataMainView.initSharepoint();
    dataMainView.initQuickr();
    dataMainView.initTraveler();    
    
  }
  
  /****************************************************************************************
   * cleanToolTips()                                                                      *
   * Removes the tool tips currently shown on the applet.                                 *
   ****************************************************************************************/
  
   public void cleanToolTips() {
    
    // Only tool tips that are direct children of the applet are found; each is marked not shown
    // and removed.
    ToolTip tip;
    Component comps[]=this.getComponents();
    for (int i=0;i<comps.length;i++) {
      if (comps[i] instanceof ToolTip) {
        tip=(ToolTip)comps[i];
        tip.shown=false;
        this.remove(tip);
      }
    }
  }
  
  /****************************************************************************************
   * initCenterPanel()                                                                    *
   * Initializes the contents of the center panel according to the screen displayed.      *
   ****************************************************************************************/
  
  public synchronized void initCenterPanel() {
    
    // Tips are removed first so none stays over components that are about to be replaced.
    cleanToolTips();
    centerPanel.removeAll();
    
    // The main view uses a BorderLayout so it fills the panel; the other two screens are sized by
    // their own setBounds calls in handleEvent, init and reset.
    if (screenDisplay == mainViewName) {
      centerPanel.setLayout(new BorderLayout());
      centerPanel.setBackground(getMVBgColor());
      // Given the first visible server so the view shows the current page.
      mainView.setScreen(firstVisibleServer); 
      mainView.setVisible(false);
      centerPanel.add(mainView,"Center");
      mainView.setVisible(true);
      mainViewRefreshed = true;
    }
    else if (screenDisplay == mailRoutingName){
      centerPanel.setLayout(null);
      centerPanel.setBackground(Color.lightGray);
      mailRoutingScreen.setVisible(false);
      centerPanel.add(mailRoutingScreen);
      mailRoutingScreen.setVisible(true);
      mrScreenRefreshed=true;
    }
    else if (screenDisplay == replicationName) {
      centerPanel.setLayout(null);
      centerPanel.setBackground(Color.lightGray);
      replication.setVisible(false);
      centerPanel.add(replication);
      replication.setVisible(true);
      
      replicationRefreshed = true;  
    }
    
    // validate lays out the newly added child after the swap.
    centerPanel.validate();
  }
  public void paint(Graphics g) {
    // Draws a one-pixel border around the applet.
    g.drawRect(0,0,getBounds().width-1,getBounds().height);
  }

  /****************************************************************************************
   * updateSize()                                                                         *
   * Resizes the whole applet.                                                            *
   ****************************************************************************************/
  
  public void updateSize(int newWidth,int newHeight) {
    // run goes false here and back to true in init, so a resize does not stop the running thread.
    run=false;
    // Every child is removed here and rebuilt by init.
    removeAll();
    
    this.setBounds(0,0,newWidth,newHeight);
    this.resize(newWidth,newHeight);
    currentWidth=newWidth;
    currentHeight=newHeight;
    
    // The screen choice decides here: its selected name sets both nbScreen, which init then
    // keeps, and screenDisplay.
    String selectedScreen=choiceScreen.getSelectedItem();
    // Example: with Replication selected nbScreen becomes 1, so init skips the screen parameter
    // and the replication screen stays.
    nbScreen=replicationName.equals(selectedScreen)?1:(mailRoutingName.equals(selectedScreen)?2:0);
    if(nbScreen==1) screenDisplay=replicationName;
    else if(nbScreen==2) screenDisplay=mailRoutingName;
    else screenDisplay=mainViewName;
    
    init();
    
    this.validate();
  }

  /**********************************************************************
   * canvas de la vue detailee d'une base de donnees en replication     *
   **********************************************************************/
  
  private void initReplicationDatabase() {
    try {
      
      // Customizing replication views -- >start
      dataDatabase = new DataDatabase(this.databaseFrame1); // database view
      // Each frame is filled from its own fresh stream of the replication file, keyed by the
      // prefix given to initDataBase; an I/O error leaves the frames as eraseData left them.
      dataDatabase.setInputStream(new URL(getCodeBase(),fileExchangeReplicationName).openStream());
      dataDatabase.initDataBase("re.db.");
      databaseFrame1.initComponents();
      // Layouts 1260 pixels wide or more get larger row and header fonts.
      if(currentWidth>=1260){
        databaseFrame1.setRowFont(new Font("Max Row Font",Font.PLAIN,16));
        databaseFrame1.setHeaderFont(new Font("Max header font",Font.BOLD,17));
      }
      //tips
      this.databaseFrame1.setTip(5,"Replication conflict");
      this.databaseFrame1.setTip(6,"Document count (Increases replication monitoring processing time)");
      this.databaseFrame1.setTip(7,"Verbose mode (Includes successful results, in addition to failures)");
      
      
      this.dataDatabase = new DataDatabase(this.databaseFrame2); //log  view
      this.dataDatabase.setInputStream(new URL(getCodeBase(),fileExchangeReplicationName).openStream());
      this.dataDatabase.initDataBase("re.server.");
      databaseFrame2.initComponents();
      if(currentWidth>=1260){
        databaseFrame2.setRowFont(new Font("Max Row Font",Font.PLAIN,16));
        databaseFrame2.setHeaderFont(new Font("Max header font",Font.BOLD,17));
      }
    } catch (java.net.MalformedURLException ex) {
    } catch (java.io.IOException ex) {
    } 
    // Customizing replication views -- >end
    
    
  }
  
  /****************************************************************************************
   * setRichTextDataInputStream()                                                         *
   * Sets the input stream for the RichText customization                                  *
   ****************************************************************************************/
  
  public void setRichTextDataInputStream() {
    
    replication.setRichTextDataInputStream(fileExchangeRichTextName);
    replication.initReplication();
  }
  /**
   * True only on the main view when the file's hdr.evaluation is exactly 1; a missing key throws
   * NullPointerException and gives false, as do I/O errors and the other screens.
   */
  private boolean getEtatEvaluation() {
      boolean avalaible=false;
      try {
      InputStream is;
      Properties property = new Properties();
      
      if (screenDisplay.equals(mainViewName)) {
        is = new URL(getCodeBase(),fileExchangeMainViewName).openStream();
        property.load(is);
        is.close();
        return (property.getProperty("hdr.evaluation").equals("1"));
      } 
      } catch(IOException ex) {
        return false;
    }catch(NullPointerException ex){
           return false;    
      }
      return avalaible;   
  }
  /****************************************************************************************
   * loadProperty()                                                                       *
   * Loads the auxiliary data files needed to refresh the display.                        *
   ****************************************************************************************/
  
  private boolean loadProperty() {
    InputStream is = null;
    String message = "The configuration file cannot be retrieved from GSX Monitor Web server, likely because (see Exception information below):\\newline- the GSX Monitor Web server is not responding or disconnected\\newline- you're not authorized to access the GSX Monitor Web server or the maximum number of sessions is reached (please note that each connection requires several sessions)\\newline\\newlineException: \\newline";
    
    
    // The main view file is fetched only while that screen is shown; the status bar and mail
    // routing files are read on every call.
    if (screenDisplay.equals(mainViewName))
      dataPropertyMainView = new Properties();
    
    dataPropertyStatusBar = new Properties();
    dataPropertyMailRouting = new Properties();
    
    try {
      
      
      if (screenDisplay.equals(mainViewName)) {
        is = new URL(getCodeBase(),fileExchangeMainViewName).openStream();
        dataPropertyMainView.load(is);
        is.close();
      }
      
      // Status bar
      is = new URL(getCodeBase(),fileExchangeStatusBarName).openStream();
      dataPropertyStatusBar.load(is);
      is.close();
      
      is = new URL(getCodeBase(),fileExchangeMailRouting).openStream();
      dataPropertyMailRouting.load(is);
      is.close();
      // A success resets the error level, so later failures get two quiet retries.
      loadingErrorLevel = 0;
      fileLoaded = true;
      return true;
    } catch(IOException ex) {
      // The stream that failed is closed too.
      try { if (is != null) is.close(); } catch (IOException e) {}
      
      // Example after a success: the first failure raises the level to 1 and clears the error, the
      // second raises it to 2, and the third, with the level at 2, reports the message. With the
      // four attempts in reset, a refresh reports only after three failures in a row.
      if (loadingErrorLevel < NBMAXERRORLOADINEXCHANGEFILE) {
        // the first failures are not reported as errors,
        // the load is simply retried.
        loadingErrorLevel++;
        setError("");
        fileLoaded = false;
        return false;
      }
      else {
        setError(message + ex.toString());
        fileLoaded = false;
        return false;
      }
    }
  }
  
  /****************************************************************************************
   * setError()                                                                           *
   * Called when an error occured in the applet.                                          *
   ****************************************************************************************/
  
  public void setError(String message) {
  
    System.out.println("erreur: " + message+" ! ");
    // The message is always forwarded to the main view, an empty one included.
    mainView.setError(message);
    
    if (message.equals("")) error = false;
    else error = true;
  }
    
  /**
   * Each pass refreshes when timer is positive, then sleeps until the next refresh is due.
   */
  public void run() {
    int localTimer;
    appletStarted = true;
    
    while (run) {
      if (timer>0) {
        reset();
        initCenterPanel();
        mainViewRefreshed = false;
        mrScreenRefreshed = false;
        replicationRefreshed = false;
      }
        
      try {
        /* Sleep for timer seconds in 15 s steps, but stop early if the timer value changes.
         * When refresh is disabled (timer < 0), just sleep 15 s.
         */

        localTimer = timer;
        // Example: timer 45 sleeps three 15 s steps unless timer changes meanwhile; timer 20
        // sleeps two steps, 30 s, since the step count rounds up.
        for (int elapsed = 0; (elapsed < localTimer) && (localTimer == timer); elapsed += 15)
          Thread.sleep(15000);
          
        // The loop does not run for a negative timer, so this sleep keeps the disabled loop from
        // spinning.
        if (localTimer < 0) Thread.sleep(15000);
      }
      
      catch (InterruptedException e) {
      }
      
    }
  }
  
  /**
   * Runs after init; updateSize below calls init again at the applet's real size.
   */
  public void start() {
 java.util.Date today = new java.util.Date();
 showStatus(today.toLocaleString()+" Starting the GSX Web Enabler Java applet ...");

    // ToolBar listener, added on the first start only, so a restart does not handle clicks twice
    if (!listenersAdded) {
      tbGsxIcon.addMouseListener(this);
      tbPrefIcon.addMouseListener(this);
      tbAlertIcon.addMouseListener(this);
      tbSoundIcon.addMouseListener(this);
      refreshButton.addMouseListener(this);
      tbButtonActive.addMouseListener(this);
      prevButton.addMouseListener(this);
      nextButton.addMouseListener(this);
      // Changes of the interval list go through refreshItemStateChanged.
      refreshIntChoice.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          refreshItemStateChanged(e);
        }
      });
      listenersAdded = true;
    }
    
    //pack LogoWindow
    
    gsxLogoWindow.init(logoImg,ledImg,ledLimImg,ledURLImg,ledBESImg,this,ledPortImg);
    gsxLogoWindow.setTitle("GSX Web Enabler " + version);
    serverLabel.setAlignment(Label.CENTER);
    // realWidth and realHeight must be present and numeric.
    updateSize(((new Integer(getParameter("realWidth"))).intValue()),
             ((new Integer(getParameter("realHeight"))).intValue()));
    repaint(); 
    // The choice is selected again after updateSize so it matches nbScreen.
    if (nbScreen==1) {
      screenDisplay=replicationName;
      choiceScreen.select(screenDisplay);
    }
    else if (nbScreen==2) {
      screenDisplay=mailRoutingName;
      choiceScreen.select(screenDisplay);
    }
    else {
      screenDisplay=mainViewName;
      choiceScreen.select(screenDisplay);
    }



		// If no thread has been started, or the one ended after a stop, create one.
    
    if (thread == null || !thread.isAlive()) {
      // A thread still sleeping after a stop goes on, since init has set run back to true.
      thread = new Thread(this);
      thread.start();
    }
  }
    
  public void stop() {
    // Only clears the flag; the thread ends after its current sleep, or goes on if init runs again
    // first.
    run = false;
  }

 /**
  * Sets each checked flag back to false in the lists that exist, before the data is added again.
  */
 private void resetCheckedVector() {
  	if (URLIncChecked!=null) for (int i=0;i<this.URLIncChecked.size();i++) this.URLIncChecked.setElementAt(new Boolean(false),i);
  	if (URLExcChecked!=null) for (int i=0;i<this.URLExcChecked.size();i++) this.URLExcChecked.setElementAt(new Boolean(false),i);

  	if (SmtIncChecked!=null) for (int i=0;i<this.SmtIncChecked.size();i++) this.SmtIncChecked.setElementAt(new Boolean(false),i);
  	if (SmtExcChecked!=null) for (int i=0;i<this.SmtExcChecked.size();i++) this.SmtExcChecked.setElementAt(new Boolean(false),i);

  	if (BESIncChecked!=null) for (int i=0;i<this.BESIncChecked.size();i++) this.BESIncChecked.setElementAt(new Boolean(false),i);
  	if (BESExcChecked!=null) for (int i=0;i<this.BESExcChecked.size();i++) this.BESExcChecked.setElementAt(new Boolean(false),i);

   	if (SepIncChecked!=null) for (int i=0;i<this.SepIncChecked.size();i++) this.SepIncChecked.setElementAt(new Boolean(false),i);
  	if (SepExcChecked!=null) for (int i=0;i<this.SepExcChecked.size();i++) this.SepExcChecked.setElementAt(new Boolean(false),i);
  	
  	if (PortsIncChecked!=null) for (int i=0;i<this.PortsIncChecked.size();i++) this.PortsIncChecked.setElementAt(new Boolean(false),i);
  	if (PortsExcChecked!=null) for (int i=0;i<this.PortsExcChecked.size();i++) this.PortsExcChecked.setElementAt(new Boolean(false),i);
  	
  	if (ExchangeIncChecked!=null) for (int i=0;i<this.ExchangeIncChecked.size();i++) this.ExchangeIncChecked.setElementAt(new Boolean(false),i);
  	if (ExchangeExcChecked!=null) for (int i=0;i<this.ExchangeExcChecked.size();i++) this.ExchangeExcChecked.setElementAt(new Boolean(false),i);
  	
	if (QuickrIncChecked!=null) for (int i=0;i<this.QuickrIncChecked.size();i++) this.QuickrIncChecked.setElementAt(new Boolean(false),i);
  	if (QuickrExcChecked!=null) for (int i=0;i<this.QuickrExcChecked.size();i++) this.QuickrExcChecked.setElementAt(new Boolean(false),i);
  	if (TravelerIncChecked!=null) for (int i=0;i<this.TravelerIncChecked.size();i++) this.TravelerIncChecked.setElementAt(new Boolean(false),i);
  	if (TravelerExcChecked!=null) for (int i=0;i<this.TravelerExcChecked.size();i++) this.TravelerExcChecked.setElementAt(new Boolean(false),i);
  	if (SharePointIncChecked!=null) for (int i=0;i<this.SharePointIncChecked.size();i++) this.SharePointIncChecked.setElementAt(new Boolean(false),i);
  	if (SharePointExcChecked!=null) for (int i=0;i<this.SharePointExcChecked.size();i++) this.SharePointExcChecked.setElementAt(new Boolean(false),i);
  }
  
  /**
   * The background colour comes from the main view data.
   */
  public Color getMVBgColor(){return dataMainView.getMVBgColor();}


    private void refreshItemStateChanged (ItemEvent e) {
      // The selected item is one of the choixTimerValeurs numbers.
      int iRefresh=Integer.valueOf(refreshIntChoice.getSelectedItem().trim()).intValue();
      // Keeps the sign so picking a new interval does not turn a disabled refresh back on.
      // Example: timer -120 and choosing 300 gives -300.
      if (timer<0) iRefresh=-iRefresh;
      setTimer(iRefresh);
      soundWindow.setRefreshFreq(iRefresh,timerDefaultIndice);
   }


}
