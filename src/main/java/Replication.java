/*
 * Lays out and draws a replication panel with three parts: a settings box, two side-by-side
 * DatabaseFrame tables, and a bordered RichText report with a vertical scrollbar along the bottom.
 * setBounds records the panel rectangle in recRep. initReplication uses recRep and the monitor's
 * scale factors to build or reuse the children, and it sets rec and recSetting, which paint needs
 * for the titled frames. setReplicationSetting reads a properties stream into the enabled flag,
 * the right-hand title and the version warning label. finalizeReplication removes the children so
 * that the next initReplication rebuilds the labels and scrollbar.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

public class Replication  extends Panel {

	private static final long serialVersionUID = 1L;
	/**
	 * Copied from the monitor on each initReplication call; every instance shares these because
	 * they are static.
	 */
	static double double_reduction_rate_X;
	static double double_reduction_rate_Y;
	
	private RichText richText;
	private Rectangle rec;
	private Rectangle recRep = new Rectangle();
	private Rectangle recSetting;
	public Scrollbar  scrollbarReplication;
	private GsxMonitor monitor;

	private Rectangle mrec;
	
	/**
	 * Height of the report area at the bottom. initReplication lowers it when the vertical scale
	 * is below 1, and nothing here sets it back to 250.
	 */
	private int hauteurReplication = 250;
	private int margeGaucheReplication = 10;		
	private int margeDroiteReplication = 12;		
	private int margeBasseReplication = 5;
	private Label titleRichText_str = new Label("Replication results");
	private Label titleRepSetting_str = new Label("Replication Settings");
	private int margeCadreReplication = 10;
	private int largeurScrollbar_int = 20;
	private DatabaseFrame databaseFrame1;
	private DatabaseFrame databaseFrame2;
	
	private Label  repEnabled_label;
	private Label  serversSelected_label;
	private Label titleDatabaseLeft_label;
	private Label titleDatabaseRight_label;
		
	private Properties repSetting_properties = new Properties();
	private String keyRepEnabled_str = "re.enabledRep";                 // repEnabled = re.enabledRep  0=disabled, 1=enabled
	private String keyCycleDuration_str = "re.cycleDuration";           
	private String keyServersSelected1 = "re.serversSelected1";
	private String keyServersSelected2 = "re.serversSelected2";
	private String repEnabled_str = "Enabled ";
	private String titleDatabaseLeft_str = "Databases monitored for replication.";
	private String titleDatabaseRight_str = "Servers selected for Master Database";
	private String titleDatabaseRightb_str = "selected";
	
	private Image db1checkImg;
	private Image db1conflictReportImg;
	private Image db1addDocumentImg;
	private Image db1detailInfoImg;
	/**
	 * Every image is registered with id 0, so the single waitForAll call covers all of them.
	 */
	private  MediaTracker  md = new MediaTracker(this);
	
	private ToolTip repEnabledTip;

	/**
	 * Side of the square checkbox that paint draws, scaled horizontally once in the constructor;
	 * for example, a scale of 0.8 gives 9.
	 */
	private int tailleCheck;
	/**
	 * Checkbox position, set in initReplication so that it lines up with the top of the "Enabled"
	 * label.
	 */
	private int posXCheck;
	private int posYCheck;
	
	/**
	 * Changes only when the settings contain the enabled key, so a missing key keeps the previous
	 * state.
	 */
	private boolean repIsEnable;
	private String REPVersion;
	private final String CurrentREPVersion="6.0";  //version of the replication settings supported
	private final String strNotCompatible="This version of configuration files is not supported. Please use a Web Enabler version that is compatible with GSX Monitor";
	/**
	 * Stays empty unless the loaded settings fail the version check; paint sets its font, colour
	 * and position.
	 */
	private Label lbl_NotCompatible=new Label();	

	
	
	/**
	 * The null layout means every child appears only where setBounds or reshape places it.
	 */
	public Replication( GsxMonitor arg_monitor) {
		setLayout(null);
		monitor = arg_monitor;
		tailleCheck = (int) (12.0 * monitor.stat_double_reduction_X);

		richText = new RichText(arg_monitor);
		this.add(titleRepSetting_str);
        this.add(lbl_NotCompatible);
		this.add(titleRichText_str);
		new ToolTip("Replication report", titleRichText_str);
		db1checkImg       = monitor.getImage(monitor.getCodeBase(), "yes.gif");
		db1conflictReportImg =   monitor.getImage( monitor.getCodeBase(), "rep.gif" );
		db1addDocumentImg =   monitor.getImage( monitor.getCodeBase(), "eps.gif" );
		db1detailInfoImg =   monitor.getImage( monitor.getCodeBase(), "info.gif" );
		md.addImage(db1addDocumentImg, 0);
		md.addImage(db1checkImg, 0);
		md.addImage(db1conflictReportImg, 0);
		md.addImage(db1detailInfoImg,0);
		// Blocks construction until all four images have loaded; an interruption is only logged,
		// and the panel may then draw partly loaded images.
		try{	md.waitForAll();
		}catch( InterruptedException e ){
			System.err.println("Erreur MediaTracker");
			e.printStackTrace();
		}
	}
	
	/**
	 * Resolves the name against the monitor's code base and streams it into the report. An I/O
	 * failure replaces the report with two error lines, and a malformed URL only clears the status
	 * bar.
	 */
	public void  setRichTextDataInputStream(String fileToFetch_str){
		try {
			InputStream inputStream = (new URL(monitor.getCodeBase(), fileToFetch_str)).openStream();
			DataInputStream  dstream = new DataInputStream( inputStream );
			richText.loadData(dstream);
			dstream.close();
			inputStream.close();
		} catch(MalformedURLException exc) {
			monitor.showStatus( "" );
		} catch( IOException exc ) {
			richText.resetFileContain();
			richText.genereError("File ");
			richText.genereError("Server may not respond");
		}
	}
	

	/**
	 * The checkbox is drawn outside the try block, while the frames and titles inside it depend on
	 * rec and recSetting from initReplication.
	 */
	public void paint(Graphics g) {
		g.drawRect(0, 0, getBounds().width - 1, getBounds().height - 1);
		Graph.afficheCheckBox(g, posXCheck , posYCheck , tailleCheck, tailleCheck, Color.white, repIsEnable );
		try {
			// Widths of 1260 or more use size 16; otherwise the current font size is scaled, so
			// size 12 with a scale of 0.75 gives 9.
			Font police_bold = new Font("Title Font", Font.BOLD | g.getFont().getStyle(), (monitor.currentWidth >= 1260? 16 : (int) (g.getFont().getSize() * monitor.stat_double_reduction_Y) ));
			Font police_normal =new Font("Msg Font", Font.PLAIN, (  monitor.currentWidth >= 1260? 16 : (int) (g.getFont().getSize() * monitor.stat_double_reduction_Y)) );		
			int hauteur = getFontMetrics(police_bold).getHeight();
			int largeur = getFontMetrics(police_bold).stringWidth(titleRichText_str.getText());
			richText.affiche(g);
			Graph.afficheCadreTitre(g, rec.x , rec.y, rec.width, rec.height);
			this.titleRichText_str.setFont(police_bold);
			this.titleRichText_str.setForeground( Color.blue.darker() );
			// Raising the label by half its height makes the title sit across the top edge of the
			// frame drawn just before it.
			this.titleRichText_str.setBounds( rec.x + margeCadreReplication, rec.y - hauteur / 2 + 1, largeur + 5 , hauteur );

            Graph.afficheCadreTitre(g, recSetting.x , recSetting.y, recSetting.width, recSetting.height);
            int largeurRepSetting = getFontMetrics(police_bold).stringWidth(titleRepSetting_str.getText());
            this.titleRepSetting_str.setFont(police_bold);
            this.titleRepSetting_str.setForeground( Color.blue.darker() );
            this.titleRepSetting_str.setBounds( recSetting.x + margeCadreReplication, recSetting.y - hauteur / 2 + 1, largeurRepSetting + 5 , hauteur );
            int w=getFontMetrics(police_normal).stringWidth(strNotCompatible);
            lbl_NotCompatible.setFont(police_normal);
            lbl_NotCompatible.setForeground( Color.red );
            // Centred on half of recSetting's width and placed on the settings title line.
            lbl_NotCompatible.setBounds( recSetting.width/2-w/2, recSetting.y - hauteur / 2 + 1, w+5 , hauteur );
			
		} catch(Exception e){
			e.printStackTrace();
		};
	}
	
	/**
	 * Repaints only the report rectangle, not the whole panel.
	 */
	public void resetRichText() {
		Rectangle rect = richText.getBounds();
		this.repaint(rect.x, rect.y, rect.width, rect.height);
	}
	
	/**
	 * Needs initReplication to have created both the first frame and the Enabled tooltip.
	 */
	public void cleanTooltips(){
		databaseFrame1.removeToolTips();
		repEnabledTip.kill();
	}
	
	/**
	 * The two frames stay referenced, so the next initReplication reuses them with their existing
	 * columns. The labels and scrollbar are set to null here, so they are created again.
	 */
	public void finalizeReplication() {
		if(databaseFrame1 != null) {
			this.remove(databaseFrame1);
			this.remove(databaseFrame2);
			this.remove(scrollbarReplication);
			this.remove(repEnabled_label);
			this.remove(titleDatabaseLeft_label);
			this.remove(titleDatabaseRight_label);
			cleanTooltips();
			databaseFrame1.firstInit = true;
			databaseFrame2.firstInit = true;
		}
		scrollbarReplication = null;
		repEnabled_label = null;
		titleDatabaseLeft_label = null;
		titleDatabaseRight_label = null;
	}
	
	
	/**
	 * Loads into the same Properties object each time, so keys from an earlier stream stay unless
	 * the new stream overrides them, including REPVersion. Any exception is swallowed without a
	 * message.
	 */
	public void setReplicationSetting(InputStream inputStream) {
		try{
            repSetting_properties.load(inputStream);
            String re_property = repSetting_properties.getProperty(keyRepEnabled_str);
            String srvList1 = "", srvList2 = "";
            
            if(re_property != null) {
            	if(re_property.equals("1")) {
            		repIsEnable = true;
            	}
            	else {
            		repIsEnable = false;
            	}
            }
            
            // When both server keys are present the title becomes, for example, "Servers selected
            // for Master Database A/B selected"; otherwise the base title is followed by a single
            // space.
            if(titleDatabaseRight_label != null) {
            	srvList1 = repSetting_properties.getProperty(keyServersSelected1);
            	srvList2 = repSetting_properties.getProperty(keyServersSelected2);
            	titleDatabaseRight_label.setText(titleDatabaseRight_str + " " + ((srvList1 != null && srvList2 != null)?(srvList1 + "/" + srvList2 + " " + titleDatabaseRightb_str):""));
            }
            
            REPVersion=repSetting_properties.getProperty("REPVersion"); //if not exists return null
            // Cleared first so that a compatible load hides any warning left from a previous load.
            lbl_NotCompatible.setText("");
            if(!IsCompatibleVersion()){
                lbl_NotCompatible.setText(strNotCompatible);
                return; 	
            }
		}
		catch(Exception e) {
			
		}
	}
	
	/**
	 * True only when REPVersion equals "6.0" exactly; a missing or different value is false.
	 */
	public boolean IsCompatibleVersion(){
		if(REPVersion==null){
		   return false;	
		}else{
			if(REPVersion.equals(CurrentREPVersion)){
			  return true;	
			}
			else return false;
		}
	}
	
	
	/**
	 * Needs setBounds to have run first, because every position comes from recRep and the panel's
	 * own bounds.
	 */
	public void initReplication() {
		
		int margeHaut;
		int margeBas;
		int hauteurLabel;
		int hauteurLigneTitre;
		int largeurRepLabel;
		double_reduction_rate_X = monitor.stat_double_reduction_X;
		double_reduction_rate_Y = monitor.stat_double_reduction_Y;
		
		if(double_reduction_rate_Y < 1.0) {
			// For example, a vertical scale of 0.8 gives 250 × 0.8 × 1.2 = 240.
			hauteurReplication = (int)(250 * double_reduction_rate_Y * 1.2);
		}
		int espace1;
		int espace2;
		int espace3;
        margeHaut = (int) (15.0 * monitor.stat_double_reduction_Y ); 
        margeBas = (int) (5.0 * monitor.stat_double_reduction_Y );
		hauteurLigneTitre = (int)(20.0 * double_reduction_rate_Y );
		hauteurLabel = (int)(12.0 * double_reduction_rate_Y );
		espace1 = 2;
		espace2 = 2;
		espace3 = 2;
		largeurRepLabel = (int)(250.0 * double_reduction_rate_X) ;
		int decalageCheck;
		decalageCheck = (int)(5.0 * double_reduction_rate_X) ;
		
		// Each re-layout scrolls the report back to its first line.
		setOffset(0);
		
		// The old scrollbar is removed before the new one is added, so only one stays attached to
		// the panel.
		if(scrollbarReplication != null) {
			this.remove(scrollbarReplication);
		}
		scrollbarReplication   = new Scrollbar(Scrollbar.VERTICAL);
		// Places the report at the panel's bottom edge. Its top is the panel height minus the
		// report height minus 5, and its width is the panel width minus 22.
		setRichTextBounds(margeGaucheReplication, getBounds().height - hauteurReplication - margeBasseReplication,
				       getBounds().width - margeGaucheReplication - margeDroiteReplication, hauteurReplication);
		// Starts at 0, with the visible amount equal to the report height divided by getLine() and
		// the maximum equal to getLine(); if getLine() returned 0, this integer division would
		// throw.
		scrollbarReplication.setValues(0, richText.getBounds().height/richText.getLine(), 0, richText.getLine());
		add(scrollbarReplication);
		
		int posXindent;
		posXindent = (int)(20.0 * double_reduction_rate_X );
		// Total height above the tables; at scale 1 this is 2+2+20+2+12+15+5 = 58.
		int hauteurEnTete = espace2 + espace1 + hauteurLigneTitre + espace3 + hauteurLabel + margeHaut + margeBas;
		Font tmpFont = new Font("tmpFont", Font.PLAIN, (  monitor.currentWidth >= 1260? 16 : (int) (11.0 * double_reduction_rate_Y)) );
		
		// on affiche la ligne (check,label)
		posXCheck = recRep.x + posXindent;
		// Uses the same vertical offset as the Enabled label below, so the checkbox and the text
		// share one line.
		posYCheck = recRep.y + margeHaut + margeBas + espace2 + (int) (6.0 * monitor.stat_double_reduction_Y);
		// Created only while null, so repeated calls keep the first position until
		// finalizeReplication clears it.
		if(repEnabled_label == null) {
			repEnabled_label = new Label(repEnabled_str);
			repEnabledTip = new ToolTip("", repEnabled_label);
			repEnabled_label.setFont(tmpFont);
			repEnabled_label.reshape(recRep.x + posXindent + decalageCheck + tailleCheck
					, recRep.y + margeHaut+ margeBas + espace2 + (int) (6.0 * monitor.stat_double_reduction_Y)                   // haut de la ligne texte
					, largeurRepLabel                                // largeur du texte
					, hauteurLabel);                                //hauteur de la ligne texte
			repEnabled_label.setBackground( Color.lightGray );
			add(repEnabled_label);

		}
		
		int espace4 = 1;
		int posXindentDatabase = (int)(20.0 * double_reduction_rate_X );
		int sommeIndentDatabase1 = (int)(20.0 * double_reduction_rate_X );
		int sommeIndentDatabase2 = (int)(15.0 * double_reduction_rate_Y );
		int posXDatabase2 = (int)(15.0 * double_reduction_rate_X );
		
		int largeurScroll = (int)(75.0 * monitor.stat_double_reduction_X);

		// Space left for the tables after the header, the report area, a 1-pixel gap and the
		// bottom indent.
		int hauteurDatabase = recRep.height - hauteurEnTete - hauteurReplication - espace4 - sommeIndentDatabase2;
		
		// The left table gets 62% of the usable width plus a scroll allowance. At scale 1 with an
		// 800-wide panel, tmp2 = (800−15−20−20)·0.62 → 461, the left width is 536, the right table
		// starts 571 from recRep.x, and the right width is 800−461−130 = 209.
		int tmp2 = (int)((recRep.width - posXDatabase2 - posXindentDatabase - sommeIndentDatabase1) * 0.62);
		int longueurRightLabel = recRep.width - tmp2 - ((int)(130.0 * monitor.stat_double_reduction_X));
		int posXdb1 = posXindentDatabase + recRep.x;
		int posYdb1 = espace4 + hauteurEnTete + recRep.y;
		int hauteurdb1 = hauteurDatabase - (int)(5.0 * monitor.stat_double_reduction_Y);
		int LongueurDb1 = tmp2;
		LongueurDb1 += largeurScroll;
		int posXdb2 = posXindentDatabase + tmp2 + largeurScroll + posXDatabase2 + recRep.x;
		int posYdb2 = posYdb1;
		int hauteurdb2 = hauteurDatabase - (int)(5.0 * monitor.stat_double_reduction_Y);
		int largeurdb2 = longueurRightLabel;
		
		//  Database frame 1
		if (databaseFrame1 == null){
			// Columns are added only when the frame is first created, so later calls do not add
			// duplicate columns.
			databaseFrame1 = new DatabaseFrame(monitor);
			databaseFrame1.addColum( 3, db1checkImg, DatabaseFrame.CENTER ); // ENABLED
			databaseFrame1.addColum( 20, "Cycle Duration" ); // Cycle Duration
			databaseFrame1.addColum( 22, "Database name" ); // database name
			databaseFrame1.addColum( 25, "Database title" ); // database title
			databaseFrame1.addColum( 21, "Master Server" ); // Master Server
			databaseFrame1.addColum( 3, db1conflictReportImg, DatabaseFrame.CENTER ); // replication conflits
			databaseFrame1.addColum( 3, db1addDocumentImg, DatabaseFrame.CENTER );
			databaseFrame1.addColum( 3, db1detailInfoImg, DatabaseFrame.CENTER ); // Informations (Rapport)
		}
		databaseFrame1.setLineWidth(1);
		databaseFrame1.setLineHeight(16);
		databaseFrame1.setRowFont(new Font("db1 Font", Font.PLAIN, (int) (11.0 * monitor.stat_double_reduction_Y)));
		databaseFrame1.reshape(posXdb1, posYdb1, LongueurDb1, hauteurdb1);
		// Publishes the frame on the monitor so that other code there can reach the same instance.
		monitor.databaseFrame1 = databaseFrame1;
		databaseFrame1.setVisible(false);
		add(databaseFrame1);
		databaseFrame1.setVisible(true);
		
		if (databaseFrame2 == null){
			// The right table has three columns, the first centred with no title or image.
			databaseFrame2 = new DatabaseFrame(monitor);
			// add checkbox column
			databaseFrame2.addColum( 8, DatabaseFrame.CENTER ); // Selected
			databaseFrame2.addColum( 41, "Server name" ); // server name
			databaseFrame2.addColum( 51, "Server alias" ); // server alias
		}
		databaseFrame2.setLineWidth(1);
		databaseFrame2.setLineHeight(16);
		databaseFrame2.setFont(new Font("db2 Font", Font.PLAIN, (int) (11.0 * monitor.stat_double_reduction_Y)));
		databaseFrame2.reshape(posXdb2, posYdb2, largeurdb2, hauteurdb2);
		monitor.databaseFrame2 = databaseFrame2;
		databaseFrame2.setVisible(false);
		add(databaseFrame2);
		databaseFrame2.setVisible(true);
		
		// Both table titles sit on the line below the Enabled checkbox: margins, then spacing,
		// then the title line height.
		if(titleDatabaseLeft_label == null) {
			titleDatabaseLeft_label = new Label(titleDatabaseLeft_str);
			titleDatabaseLeft_label.setFont(tmpFont);
			titleDatabaseLeft_label.reshape(posXdb1, recRep.y + margeHaut+ margeBas + espace2
					+ espace1 + hauteurLigneTitre + espace3
					, (int)(250.0 * double_reduction_rate_X), hauteurLabel);                                //hauteur de la ligne texte
			titleDatabaseLeft_label.setBackground( Color.lightGray );
			add(titleDatabaseLeft_label);
		}
		
		if(titleDatabaseRight_label == null) {
			titleDatabaseRight_label = new Label(titleDatabaseRight_str);
			titleDatabaseRight_label.setFont(tmpFont);
			titleDatabaseRight_label.reshape(posXdb2, recRep.y + margeHaut+ margeBas + espace2
					+ espace1 + hauteurLigneTitre + espace3
					, largeurdb2, hauteurLabel);                                //hauteur de la ligne texte
			titleDatabaseRight_label.setBackground( Color.lightGray );
			add(titleDatabaseRight_label);
		}
		
		// Makes the settings box as wide as the report frame; it reaches from below the top margin
		// down to the report area.
		int hauteur2 = recRep.height - hauteurReplication - sommeIndentDatabase2 - margeHaut;
		recSetting = new Rectangle(rec.x, recRep.y + margeHaut, rec.width, hauteur2);
	}
	
	public void setOffset(int offset){
		richText.setOffset(offset);
	}

        /**
         * rec is the outer titled frame. The text area is inset by 10 on each side and loses the
         * 20-pixel scrollbar on the right, so width 500 gives 459. It also moves down 2 pixels
         * when the width is 1260 or more. scrollbarReplication must already exist.
         */
        public void setRichTextBounds(int x, int y, int width, int height){
          rec = new Rectangle(x, y, width, height);
          richText.setBounds(x + margeCadreReplication, y + margeCadreReplication+ (monitor.currentWidth >= 1260? 2 : 0), width - largeurScrollbar_int - 2 * margeCadreReplication - 1, height - 2 * margeCadreReplication - 1);
          scrollbarReplication.reshape(x + width - largeurScrollbar_int - margeCadreReplication, y + margeCadreReplication, largeurScrollbar_int, height - 2 * margeCadreReplication);
        }
        
        /**
         * Keeps a copy of the rectangle so that initReplication can lay out the children from it.
         */
        public void setBounds(int x, int y, int width, int height) {
            super.setBounds(x, y, width, height);
            recRep.reshape(x, y, width, height);
        }
}
