/*
 * Draws a light gray status bar built from inset boxes. From the right edge come an earth icon,
 * then hour, date and log-button boxes; from the left come a small first box, a message box, a
 * memo box, and a scan box that fills the remaining space. init creates the buttons, the scan
 * label and four LogCanvas objects, and must run before add or paint. add copies a StatusBarData
 * snapshot into fields and hands its vectors to the canvases. Each paint recomputes every size
 * from the monitor's factors and repositions the child components and the canvas start points.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.util.Vector;

public class StatusBar extends Panel {

	private static final long serialVersionUID = 1L;
	/**
	 * Overwritten on each add from the static StatusBarData.alertNumber, not from the passed
	 * snapshot.
	 */
	public static int alertNumber = -1;
	String msg = null;
	String event = null;
	boolean logActif = false;
	String date = null;
	String hour = null;
	Vector scanningVector = null;
	Vector memoVector = null;
	Rectangle rec = new Rectangle();
	int INT_CENTER_CONST;
	/**
	 * Divisor that gives the message box a quarter of the free span between the left and right
	 * groups.
	 */
	int INT_PROP_3_4_CASES_CONST = 4;
	int HAUTEURPOLICE;
	int ECARTTERREBORDMAINVIEW;
	int largeurIconeTerre;
	int ECARTBORDGAUCHETERRE;
	int TAILLECASEHEURE;
	int TAILLECASEDATE;
	int TAILLECASELOG;
    int TAILLEPREMIERECASE;
	int TAILLECASEMEMO;
	int statutPointeurGauche;
	int statutPointeurDroit;
	int hauteurStatutBarre;
	int ordonneeStatutBarre;
	private IconButton expandScanButton;
	private IconButton expandMemoButton;
	private IconButton memoButton = new IconButton();
	private Label serverScanLabel;
	private Font labelFont;
	private IconButton logButton = new IconButton();
	private boolean isInitialized = false;
	LogCanvas scanningLog;
	LogCanvas scanningLog2;
	LogCanvas memoLog;
	LogCanvas memoLog2;
	private boolean bEvaluation = false;
	private boolean bCompatible = true;

	private GsxMonitor monitor;

	/**
	 * Copies the given status data into this bar and its log canvases.
	 */
	public void add(StatusBarData sbd) {
		// Requires init to have run first, since the four log canvases are created there and would
		// still be null.
		msg = sbd.msg;
		event = sbd.event;
		logActif = sbd.logActif;
        // The log button is a child only while logging is active; paint positions it under the
        // same condition.
        if (logActif) {
			add(logButton);
		} else {
			remove(logButton);
        }
		date = sbd.date;
		hour = sbd.hour;
		alertNumber = StatusBarData.alertNumber;
		memoVector = sbd.memoVector;
		scanningVector = sbd.scanningVector;
        // Both scan canvases get the snapshot's scanning Vector object itself, and both memo
        // canvases get its memo Vector.
        scanningLog.setData(scanningVector);
		scanningLog2.setData(scanningVector);
        memoLog.setData(memoVector);
		memoLog2.setData(memoVector);
	}

	public void init() {
        // Builds two LogCanvas objects per history, each constructed with a different control (an
        // arrow button, the memo button or the scan label). The monitor is registered as mouse
        // listener on all four canvases.
        expandScanButton = new IconButton(GsxMonitor.arrowImg, this, monitor);
		expandScanButton.setBackground(Color.lightGray);
		expandMemoButton = new IconButton(GsxMonitor.arrowImg, this, monitor);
		expandMemoButton.setBackground(Color.lightGray);
		memoButton.set(GsxMonitor.memoImg, this, monitor);
		memoButton.setBackground(Color.lightGray);
		logButton.set(GsxMonitor.logImg);
		logButton.setBackground(Color.lightGray);
        new ToolTip("Log Scanning History", logButton);
		serverScanLabel = new Label();
		serverScanLabel.setBackground(Color.lightGray);
		add(expandScanButton);
        add(expandMemoButton);
		add(memoButton);
 		new ToolTip("Report Sending History", memoButton);
		add(serverScanLabel);
		new ToolTip("Server Scanning History", serverScanLabel);
		scanningLog = new LogCanvas(expandScanButton, scanningVector, monitor);
		scanningLog2 = new LogCanvas(serverScanLabel, scanningVector, monitor);
		scanningLog.addMouseListener(monitor);
		scanningLog2.addMouseListener(monitor);
		memoLog = new LogCanvas(expandMemoButton, memoVector, monitor);
		memoLog2 = new LogCanvas(memoButton, memoVector, monitor);
		memoLog.addMouseListener(monitor);
		memoLog2.addMouseListener(monitor);
        isInitialized = true;
	}
	
	public boolean isInitialized() {
		return isInitialized;
	}

	/**
	 * Shows the expand buttons only when there is history to display.
	 */
	public void update() {
		// Does nothing before init, while the buttons are still null; a null or empty vector hides
		// the matching arrow.
		if ((scanningVector == null || scanningVector.size() == 0) && expandScanButton != null) {
			expandScanButton.setVisible(false);
		}	else if (expandScanButton != null) {
            expandScanButton.setVisible(true);
		}
		if ((memoVector == null || memoVector.size() == 0) && expandMemoButton != null) {
			expandMemoButton.setVisible(false);
		}	else if (expandMemoButton != null) {
            expandMemoButton.setVisible(true);
		}
	}

	/**
	 * Reapplies the current static memo and log images to their buttons.
	 */
	public void set() {
		   memoButton.set(GsxMonitor.memoImg, this, monitor);
		   logButton.set(GsxMonitor.logImg);
	}

	/**
	 * Constructor for the StatusBar object
	 */
	public StatusBar(GsxMonitor monitor) {
		this.monitor = monitor;
		// Label font is 10 points times the Y factor; paint rebuilds it each time so it follows
		// the current factor.
		labelFont = new Font("Label Font", Font.PLAIN, (int)(10*monitor.stat_double_reduction_Y));
		setLayout(null);
		setBackground(Color.lightGray);
	}
      

	/**
	 * Any NullPointerException, for example from null vectors before init or after reset, ends
	 * painting at that step without reporting an error.
	 */
	public void paint(Graphics g) {
	
	   try {
		   labelFont = new Font("Label Font", Font.PLAIN, (int)(10*monitor.stat_double_reduction_Y));
	       g.drawRect(rec.x, rec.y, rec.width - 1, rec.height - 1);
	   INT_CENTER_CONST = (int)(5  *monitor.stat_double_reduction_X);
	   // Text height is 17 when currentWidth is at least 1260, otherwise 12 times the Y factor.
	   HAUTEURPOLICE = monitor.currentWidth >= 1260 ? 17:(int)(12 *monitor.stat_double_reduction_Y);
	   ECARTTERREBORDMAINVIEW  = (int)(16  *monitor.stat_double_reduction_X);
	   largeurIconeTerre = (int)(30  *monitor.stat_double_reduction_X);
	   ECARTBORDGAUCHETERRE = (int)(16 *monitor.stat_double_reduction_X);
	   TAILLECASEHEURE = (int)(58 *monitor.stat_double_reduction_X);
	   TAILLECASEDATE  = TAILLECASEHEURE;
	   TAILLECASELOG   = (int)(28  *monitor.stat_double_reduction_X);
	   TAILLECASEMEMO = TAILLECASEHEURE;
	   TAILLEPREMIERECASE = (int)(20 *monitor.stat_double_reduction_X);
	   
       // Both pointers start one pixel inside the border. The right pointer moves leftwards as
       // boxes are placed and the left pointer moves rightwards.
       statutPointeurGauche = rec.x + 1;
       statutPointeurDroit = rec.x + rec.width - 1;
       hauteurStatutBarre = rec.height - 2;
       ordonneeStatutBarre = rec.y + 1;
	/*
	 *  Affichage de la partie droite
	 */
 	g.setFont(new Font("normale Fonte", Font.PLAIN, HAUTEURPOLICE));
	g.setColor(Color.black);
	
      // With factors of 1 and an 800 px bar, the right pointer goes 799 to 753 for the icon and
      // 737 after the gap. The left pointer reaches 21 past the first box, and the hour, date and
      // log boxes start at 679, 621 and 593.
      statutPointeurDroit -= (ECARTTERREBORDMAINVIEW + largeurIconeTerre);
      g.drawImage(GsxMonitor.terreImg, statutPointeurDroit, ordonneeStatutBarre-3, largeurIconeTerre, largeurIconeTerre, null);
      statutPointeurDroit -= ECARTBORDGAUCHETERRE;

	  Graph.afficheBoiteRentrente(g, statutPointeurGauche, ordonneeStatutBarre, TAILLEPREMIERECASE, hauteurStatutBarre, false);
	  statutPointeurGauche += TAILLEPREMIERECASE;
      statutPointeurDroit -= TAILLECASEHEURE;
                  
	  
      Graph.afficheBoiteRentrente(g, statutPointeurDroit, ordonneeStatutBarre, TAILLECASEHEURE, hauteurStatutBarre, false);
	  	
	  Font old =   g.getFont();	         
	  // Hour and date use a font sized 10 times the X factor; the previous font is restored after
	  // the date.
	  g.setFont(new Font("tmpFont", Font.PLAIN, (int)(10*monitor.stat_double_reduction_X)));
      Graph.labelCentre(g, hour, statutPointeurDroit, ordonneeStatutBarre, TAILLECASEHEURE, hauteurStatutBarre);
      statutPointeurDroit -= TAILLECASEDATE;
        
      Graph.afficheBoiteRentrente(g, statutPointeurDroit, ordonneeStatutBarre, TAILLECASEDATE, hauteurStatutBarre, false);
	  Graph.labelCentre(g, date, statutPointeurDroit, ordonneeStatutBarre, TAILLECASEDATE,hauteurStatutBarre);
	  g.setFont(old);
      statutPointeurDroit -= TAILLECASELOG;
                  
      Graph.afficheBoiteRentrente(g, statutPointeurDroit, ordonneeStatutBarre, TAILLECASELOG, hauteurStatutBarre, false);
          
      if (logActif) {
     	// The log button sits inside the log box, inset 3 px horizontally and 4 px vertically.
     	logButton.setBounds(statutPointeurDroit+3, ordonneeStatutBarre+4, (TAILLECASELOG-6), (hauteurStatutBarre-8));
      }
      
      // Takes a quarter of the free span plus one memo width: (593-21)/4 = 143, so the message box
      // is 201 wide in the example. The message is given 143 minus the centre margin.
      int tempwidth = (statutPointeurDroit -  statutPointeurGauche)/INT_PROP_3_4_CASES_CONST;
      Graph.afficheBoiteRentrente(g, statutPointeurGauche, ordonneeStatutBarre, tempwidth+TAILLECASEMEMO, hauteurStatutBarre, false);
      

	  Graph.label(g, msg, statutPointeurGauche,ordonneeStatutBarre, tempwidth - INT_CENTER_CONST, hauteurStatutBarre, monitor);
      
      // partie evaluation	
	   if(bEvaluation){	
	      old =   g.getFont();	         
		  Color old2 = g.getColor();         
		 g.setColor( Color.red );
		                
		 g.setFont(new Font("TmpFont", Font.BOLD, (int)(10*monitor.stat_double_reduction_Y)));
		 // Red bold text at the left of the message box, baseline at half the bar height plus 2.
		 g.drawString("Evaluation version", statutPointeurGauche + 4, hauteurStatutBarre/2 + 2);
		 g.setColor(old2);
		 g.setFont(old);	
	   }
	   
	   // partie incompatible	
	   if(!bCompatible){	
	      old =   g.getFont();	         
		  Color old2 = g.getColor();         
		 g.setColor( Color.red );
		                
		 g.setFont(new Font("TmpFont", Font.BOLD, (int)(10*monitor.stat_double_reduction_Y)));
		 int iSize = 0;
		 FontMetrics fm = g.getFontMetrics();
		 // When both flags are set, the text continues after "Evaluation version / ", measured
		 // with the bold font's metrics.
		 if(bEvaluation){	
			 iSize = fm.stringWidth("Evaluation version");
			 g.drawString(" / ", statutPointeurGauche + 4 + iSize, hauteurStatutBarre/2 + 2);
			 iSize += fm.stringWidth(" / ");
		 }
		 g.drawString("Incompatible version", statutPointeurGauche + 4+ iSize, hauteurStatutBarre/2 + 2);
		 g.setColor(old2);
		 g.setFont(old);	
		}
      // Re-derives the same offset as the message box because neither pointer changed, so the memo
      // box starts at 222 in the example.
      statutPointeurGauche += ((statutPointeurDroit -  statutPointeurGauche)/INT_PROP_3_4_CASES_CONST+TAILLECASEMEMO);
                  
      Graph.afficheBoiteRentrente(g, statutPointeurGauche, ordonneeStatutBarre, TAILLECASEMEMO, hauteurStatutBarre, false);
      
	  // The memo canvases record the memo box origin as their start point.
	  memoLog.startingPointX = statutPointeurGauche;
      memoLog.startingPointY = ordonneeStatutBarre;
	  memoLog2.startingPointX = statutPointeurGauche;
      memoLog2.startingPointY = ordonneeStatutBarre;
      // The memo button is 10 px narrower than the memo image.
      memoButton.setBounds(statutPointeurGauche+5, ordonneeStatutBarre+2, GsxMonitor.memoImg.getWidth(null)-10, hauteurStatutBarre-6);
      // Arrow placement and canvas refresh happen only when memos exist; the arrow sits 6 px
      // inside the box's right edge.
      if (memoVector.size() != 0) {
         expandMemoButton.setBounds(statutPointeurGauche + TAILLECASEMEMO - GsxMonitor.arrowImg.getWidth(null)-6, ordonneeStatutBarre+2, GsxMonitor.arrowImg.getWidth(null), GsxMonitor.arrowImg.getHeight(null));
         memoLog.update();
		 memoLog2.update();
	  }
      statutPointeurGauche += TAILLECASEMEMO;

      // The scan box fills the span up to the right group: 593-280 = 313 wide in the example.
      Graph.afficheBoiteRentrente(g, statutPointeurGauche, ordonneeStatutBarre, (statutPointeurDroit - statutPointeurGauche), hauteurStatutBarre, false);
      
      scanningLog.startingPointX = statutPointeurGauche;
      scanningLog.startingPointY = ordonneeStatutBarre;
	  scanningLog2.startingPointX = statutPointeurGauche;
      scanningLog2.startingPointY = ordonneeStatutBarre;         	      
      serverScanLabel.setText(event);                
      serverScanLabel.setFont(labelFont);
      serverScanLabel.setBounds(statutPointeurGauche + 2, ordonneeStatutBarre+2, statutPointeurDroit - statutPointeurGauche - INT_CENTER_CONST, hauteurStatutBarre - 8);
      // With no scanning history the arrow keeps its previous bounds; update is what hides it.
      if (scanningVector.size() == 0) return;
      expandScanButton.setBounds(statutPointeurDroit - GsxMonitor.arrowImg.getWidth(null) - 2, ordonneeStatutBarre+2, GsxMonitor.arrowImg.getWidth(null), GsxMonitor.arrowImg.getHeight(null));
      scanningLog.update();
	  scanningLog2.update();
	  }
	 catch (NullPointerException npe){
		 return;
	 }                     
	}

	/**
	 * Clears data only, not the canvases or flags. paint then hits a NullPointerException no later
	 * than memoVector.size(), and the handler ends drawing there until add supplies new vectors.
	 */
	public void reset() {
		msg = null;
		event = null;
		logActif = false;
		date = null;
		hour = null;
		memoVector = null;
		scanningVector = null;
	}
	

	
	/**
	 * moves and resizes this component.
	 */
	public void setBounds(int x, int y, int width, int height) {
		// rec stays in local coordinates with origin 0,0; paint uses it for the border and the box
		// positions.
		super.setBounds(x, y, width, height);
		rec.setBounds(0, 0, width, height);
	}

	/**
	 * Each flag change repaints, so the red notice appears or disappears at once.
	 */
	public void setEvaluation(boolean bFlag){
		bEvaluation = bFlag;		
		repaint();
	}
	public void setCompatibleVersion(boolean bFlag){
		bCompatible = bFlag;		
		repaint();
	}
	
}
