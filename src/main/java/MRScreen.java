/*
 * Shows one mail routing configuration at a time: a Choice at the top picks a screen index, with a
 * settings panel and a statistics panel side by side above a history table. initMailRouting lays
 * out and creates the subpanels, sizing them from the monitor's reduction factors and its
 * currentWidth. reset loads the data for the selected index from the exchange file, read relative
 * to a base URL. It also checks the configuration version and refills the Choice and the table.
 * Picking a Choice item stores the index in ecran_int and calls reset again with the URL that
 * initMailRouting saved. finalizeMailRouting drops the subpanels, so the next init builds them
 * again.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;
import java.util.Vector;

/**
 * Gsx Monitor - Mail Routing Page Processing.
 * Implements the panel with the Mail Routing menu,
 * Mail Routing Settings, Statistics and History.
 * Creates & handles all the sub-components.
 */
public class MRScreen extends Panel {
    private static final long serialVersionUID = 1L;

	/* Component description */
	MailRoutingSetting mailRoutingSetting1;

	/**
	 * The loops in initMailRouting read only this many leading entries of each label/key array
	 * pair, so these counts decide which rows are built.
	 */
	int             NB_LARGE_FIELDS=8;
	int             NB_SMALL_FIELDS=3;
	int             NB_CHECKBOX=2;
	/**
	 * Labels are paired by index with static_small_key_tab; with NB_SMALL_FIELDS at 3, only the
	 * first three pairs become rows.
	 */
	static String[] static_small_fields_tab = { "Probe type:",
                "SLA1=Maximum time for receiving a probe mail (Min):",
                "Number of Probe Mail to send during the SLA1 period:",
                "Number of Mail failures before sending an Alert:" };
    static String[] static_small_key_tab    = { "blackberry",
    			"cycle","nbProbe", "nbKoAlert"};
	static String[] static_large_fields_tab = { "Source:","Send to:",
    			"Target Server:","Maintenance:","Alert:","Attachment:",
    			"Field Name to Use:","Sender:" };
	static String[] static_large_key_tab    = { "Source","sendTo",
    			"destServer", "maint","alert","attach", "fieldName","sender"};

	/**
	 * With NB_CHECKBOX at 2, only "Enabled" and "BlackBerry Probe" become checkboxes.
	 */
	static String[] static_checkfield_tab = { "Enabled","BlackBerry Probe","Traveler Probe"};
	static String[] static_checkkey_tab    = { "enable","blackberry","traveler"};

	PanelStats statPanel;

    DatabaseFrame databaseFrame;

    /* Variables */
	int    nbMailRouting_int,		// Nb total de Mail Routing configure
   		   ecran_int;			// numero de l'ecran de MR affiche (0 ... n)

	/* Components */
	Choice mailRoutings = new Choice();   // Composant Choix des ecrans
    
    /* Constants */
	private Vector tableImage_vector = new Vector();

	/**
	 * The same exchange file is read three ways: as Properties in initButton, through DataDatabase
	 * in loadDataTab, and by the subpanels' reset calls.
	 */
	private String fileExchangeMR_str = "Monitmr.txt"; 

	/**
	 * Shifts the history frame right of the border; it is also scaled by the X reduction when
	 * taken off the frame width.
	 */
	int    databaseFrameOffset_int = 4;  	// Ecart entre le panneau d'info et de recherche
	private int ecartBord_int           	= 10;
	private int hauteurMailRouting_int  = 22;
	/**
	 * Recomputed as 80 times the X reduction, e.g. a factor of 0.8 gives 64; initButton may widen
	 * the Choice past it for long names.
	 */
	private int largeurMailRouting_int;
	private int nbEcran_int;

	/**
	 * Saved by initMailRouting so that handleEvent can call reset without being given a URL.
	 */
	private URL urlBase;
	/**
	 * Prefix for exchange-file keys: "mr.nb", "mr.<i>.name", and "mr.<i>.list." for the history
	 * rows.
	 */
	private String base = "mr.";

    /**
     * Outer rectangle of the history area, recorded by initMailRouting; paint draws the titled
     * frame and places the title label from these values.
     */
    private int dbX, dbY, dbW, dbH;	// info about component
    private Label reportTitle;

    private ToolTip mailRoutingTip;		// tooltip on Mail Routing title
    
    // Expected configuration version; any other version shows a warning
    private final String MRVersion = "6.2"; 
    /**
     * Starts true, so no warning is drawn before the first reset has read a version.
     */
    private boolean bCompatibleVersion = true;
    
    private GsxMonitor monitor = null;

    /**
     * Initializes the Mail Routing component.
     */
    public MRScreen(GsxMonitor mon) {
    	// The title label is added to this panel and placed by paint, so it sits on the frame line
    	// rather than inside the table.
    	reportTitle = new Label("Report"); 
    	
    	monitor = mon;
    	
    	largeurMailRouting_int = (int)(80*monitor.stat_double_reduction_X);
    	
        // With no layout manager, every child keeps exactly the bounds given by reshape or
        // setBounds.
        setLayout(null);

		mailRoutings.reshape(ecartBord_int, ecartBord_int, largeurMailRouting_int, hauteurMailRouting_int);
		add(mailRoutings);
		
		add(reportTitle);
		mailRoutingTip = new ToolTip("Mail Routing Report", reportTitle);
    }

    
	/**
	 * Method to remove tooltips.
	 */
	public void cleanTooltips() {
		// Each target may still be null before initMailRouting or after finalizeMailRouting, hence
		// the checks.
		if(mailRoutingTip != null) mailRoutingTip.kill();
		if(mailRoutingSetting1 != null) mailRoutingSetting1.removeToolTip();
		if(statPanel != null) statPanel.removeToolTip();
		
	}
	
    /**
     * Define component size and background color.
     */
    public void setBounds(int x, int y, int width, int height) {
        // Overridden to also force a light gray background every time the panel is placed.
        reshape(x, y, width, height);
        setBackground(Color.lightGray);
    }

    /**
     * Reconditions the sizes of the components according to the screen size.
     * Components accessed:
	 * mailRoutings
	 * mailRoutingSettings
	 * statPanel
	 * databaseFrame
     */
    public void initMailRouting(URL base) {
 
    	// Resetup the components sizes ...
        largeurMailRouting_int = (int)(80*monitor.stat_double_reduction_X);
		mailRoutings.reshape(ecartBord_int, ecartBord_int, largeurMailRouting_int, hauteurMailRouting_int);
    	
 		// Adjust sizes ...
    	urlBase             = base;
        // ecart is a fixed vertical gap; ecart_colonne is the gap above the history frame, scaled
        // by Y; espaceReservePanelStat separates the two upper panels, scaled by X.
        int ecart           = 10,
            ecart_colonne   = (int)(10*monitor.stat_double_reduction_Y),
            espaceReservePanelStat = (int)(40*monitor.stat_double_reduction_X);
        // Each upper panel gets half of the remaining width. For example, width 1000 with both
        // factors at 1 gives w=(1000-20-40)/2=470 and wcol1=94, and height 600 gives
        // hdispo=600-10-22-10-10=548.
        int w = (getBounds().width - (2 * ecartBord_int)-espaceReservePanelStat) / 2,	
            hdispo = bounds().height - ecartBord_int - hauteurMailRouting_int - ecart - ecart_colonne,
            wcol1 = (int) (w * 0.2),
            wcol2;

        int hmr, hzstat;
        
		// Only these exact widths get tuned ratios; any other width falls to the last branch. For
		// example, at 1380 a hdispo of 548 splits into hmr=274 and hzstat=274.
		if (monitor.currentWidth == 1900) {
			wcol2 = (int) (w * 0.55);
	       	hmr = (int)(hdispo * 0.40);
	       	hzstat = (int)(hdispo * 0.60);
		} else if (monitor.currentWidth == 1580) {
			wcol2 = (int) (w * 0.55);
	       	hmr = (int)(hdispo * 0.40);
	       	hzstat = (int)(hdispo * 0.60);
		}  else if (monitor.currentWidth == 1380) {
			wcol2 = (int) (w * 0.55);
	       	hmr = (int)(hdispo * 0.50);
	       	hzstat = (int)(hdispo * 0.50);
		}  else if (monitor.currentWidth == 1260) {
			wcol2 = (int) (w * 0.55);
	       	hmr = (int)(hdispo * 0.52);
	       	hzstat = (int)(hdispo * 0.48);
	    }  else if (monitor.currentWidth == 1000) {
			wcol2 = (int) (w * 0.75);
	       	hmr = (int)(hdispo * 0.52);
	       	hzstat = (int)(hdispo * 0.48);
	    } else {
			wcol2 = (int) (w * 0.9);
	       	hmr = (int)(hdispo * 0.55);
	       	hzstat = (int)(hdispo * 0.45);
		}

		int x, 
			y;

		/* MailRoutingSettings */
		if (mailRoutingSetting1 == null && statPanel == null) {
			mailRoutingSetting1 = new MailRoutingSetting(monitor);
			x       = ecartBord_int;
			y       = ecartBord_int + hauteurMailRouting_int + ecart;
			mailRoutingSetting1.reshape(x, y, w, hmr);
			mailRoutingSetting1.setWidth(wcol1, wcol2);
			// Checkboxes are added before the text lines, so they come first in the settings
			// panel.
			for (int k = 0; k < NB_CHECKBOX; k++)
				mailRoutingSetting1.ajouteCheckBox(static_checkfield_tab[k], static_checkkey_tab[k]);
			for (int k = 0; k < NB_SMALL_FIELDS; k++)
				mailRoutingSetting1.addLine(static_small_fields_tab[k],static_small_key_tab[k],
											MailRoutingSetting.SMALLTEXTFIELD);
			for (int k = 0; k < NB_LARGE_FIELDS; k++) 
				mailRoutingSetting1.addLine(static_large_fields_tab[k], static_large_key_tab[k],
											 MailRoutingSetting.LARGETEXTFIELD);
			
	        mailRoutingSetting1.setVisible(false);
			add(mailRoutingSetting1);
	        mailRoutingSetting1.setVisible(true);
			
			/* Statistic */
			statPanel = new PanelStats(monitor);
			// The "b" labels repeat the counts for the second SLA section that addSla2 opens.
			String s1="Average routing time: ", 
				   s2="Max routing time: ",
				   s3="# Success: ",
				   s4="# Failure: ",
				   s5="% Success: ",
				   s1b="# Success: ",
				   s2b="# Failure: ",
				   s3b="% Success: ";
			String k1 = "avgRoutTime",
				   k2 = "maxRoutTime",
				   k3 = "nbOkCnt",
				   k4 = "nbKoCnt",
				   k5 = "prctSuccess",
				   ka = "sla2nbOkCnt",
				   kb = "sla2nbKoCnt",
				   kc = "sla2prctSuccess";
			
			x = ecartBord_int + w + espaceReservePanelStat;
			y = ecartBord_int + hauteurMailRouting_int + ecart;
			statPanel.reshape(x, y, w, hmr);
			statPanel.setWidth(wcol1, wcol2);

		
			// The row order here is the visual order, because addSla and addSla2 insert section
			// breaks between rows. The first row has an empty label and reuses the avgRoutTime
			// key.
			statPanel.addLine("",k1,PanelStats.SMALLTEXTFIELD);
			statPanel.addLine(s1,k1,PanelStats.SMALLTEXTFIELD);
			statPanel.addLine(s2,k2,PanelStats.SMALLTEXTFIELD);
			statPanel.addSla();
			statPanel.addLine(s3,k3,PanelStats.SMALLTEXTFIELD);
			statPanel.addLine(s4,k4,PanelStats.SMALLTEXTFIELD);
			statPanel.addLine(s5,k5,PanelStats.SMALLTEXTFIELD);
			statPanel.addSla2();
			statPanel.addLine(s1b,ka,PanelStats.SMALLTEXTFIELD);
			statPanel.addLine(s2b,kb,PanelStats.SMALLTEXTFIELD);
			statPanel.addLine(s3b,kc,PanelStats.SMALLTEXTFIELD);
	        statPanel.setVisible(false);
			add(statPanel);
	        statPanel.setVisible(true);
		}

		/* Database (historic) */
		if (databaseFrame == null) { 
        	databaseFrame = new DatabaseFrame(monitor);
            // Column widths 15, 10 and 75 sum to 100.
            databaseFrame.addColum(15, "Inject Date");
            databaseFrame.addColum(10, "Routing Time",DatabaseFrame.RIGHT);
            databaseFrame.addColum(75,"Detail",DatabaseFrame.LEFT);
            databaseFrame.setGrid(false);
        }
                        
        // Calc Size of Database frame
        databaseFrame.setLineHeight(14);
        int mrdx = ecartBord_int + databaseFrameOffset_int;
        // Starts below the settings panel plus the column gap. With the example above at 1380:
        // 10+22+10+274+10=326.
        int mrdy = ecartBord_int + hauteurMailRouting_int + ecart + hmr + ecart_colonne;
        int mrdw = getBounds().width - (2 * ecartBord_int) - (int)(databaseFrameOffset_int*monitor.stat_double_reduction_X);
        dbX = mrdx;
        dbY = mrdy;
        dbW = mrdw;
        dbH = hzstat;

        // The table is inset inside the recorded frame by 10 on the left and by offset at the top,
        // and is 20 smaller in each dimension, so paint's frame surrounds it.
        int offset = (monitor.currentWidth >= 1260) ? 13 : 10;
        databaseFrame.setBounds(mrdx + 10, mrdy + offset, mrdw - 20, hzstat - 20);
    	databaseFrame.setVisible(false);
        add (databaseFrame);
    	databaseFrame.setVisible(true);
    }

    /**
     * Nothing but the border is drawn until initMailRouting has created the history frame and set
     * dbX to dbH.
     */
    public void paint(Graphics g) {
    	String warning = "This version of configuration files is not supported. Please use a Web Enabler version that is compatible with GSX Monitor.";
    	
		g.drawRect(0, 0, getBounds().width-1, getBounds().height);
		
		if (databaseFrame != null) {
			// Wide screens use a fixed size of 16. Otherwise the current font size is scaled by
			// the Y reduction, e.g. 12 at 0.9 becomes 10.
			Font t = new Font("Title Font",g.getFont().getStyle() |Font.BOLD, (monitor.currentWidth >= 1260) ? 16 : (int)(g.getFont().getSize()*monitor.stat_double_reduction_Y)),
			     m = new Font("Msg Font", Font.PLAIN, (monitor.currentWidth >= 1260) ? 16 : (int)(g.getFont().getSize()*monitor.stat_double_reduction_Y));
			int h = getFontMetrics(t).getHeight();
			int l = getFontMetrics(t).stringWidth(reportTitle.getText()); 
		    reportTitle.setFont(t);
		    reportTitle.setForeground(Color.blue.darker());
		    // Raising the label by half its height centres it on the frame's top line at dbY.
		    reportTitle.setBounds(dbX + 10, dbY - h / 2 + 1, l + 5, h);
		    Graph.afficheCadreTitre(g, dbX,dbY,dbW,dbH);
		    
		    // The warning is drawn to the right of the Choice, at a height of three border widths.
		    if (!bCompatibleVersion) {
		    	g.setFont(m);
		    	g.setColor(Color.red);
		    	g.drawString(warning,mailRoutings.getBounds().x + mailRoutings.getBounds().width + 5, 3 * ecartBord_int);
			}
		}
    }

    /**
     * Cleanness operation.
     */
    public void finalizeMailRouting() {
    	if (databaseFrame != null) {
    		remove(databaseFrame);
    		// The frame object stays alive; only its firstInit flag is set again for the next use.
    		databaseFrame.firstInit = true;
    	}
        if (mailRoutingSetting1 != null) {
        	// Tooltips are removed before the panels are dropped, so no tooltip stays attached to
        	// a removed component.
        	mailRoutingSetting1.removeToolTip();
        	
        	remove(mailRoutingSetting1);
            mailRoutingSetting1 = null;
        }
        if (statPanel != null) {
        	statPanel.removeToolTip();
        	
        	remove(statPanel);
        	statPanel = null;
        }
    }

    /**
     * Reset the Mail Routing screen.
     */
    public void reset(URL base) {
        // The screen index, as a string, selects the data set inside the exchange file for each
        // subpanel.
        String  nb = new Integer(ecran_int).toString();
        
        // Lazy layout: the first reset, or the first one after finalizeMailRouting, builds the
        // subpanels here.
        if (mailRoutingSetting1 == null)
            initMailRouting(base);
        // The settings reset must run first because the version below is read from the data it
        // just loaded.
        mailRoutingSetting1.reset(base, fileExchangeMR_str, nb);
       
        // Check Version compatibility ...        
        String ver = mailRoutingSetting1.getMRVersion();
        
        // A missing version or any version other than MRVersion clears the flag, and paint then
        // shows the red warning.
        if (ver == null) {
        	bCompatibleVersion = false;
        }
        else
        if (ver.equals(MRVersion )) {
        	bCompatibleVersion = true;
        }
        else {
        	bCompatibleVersion =false;
		}
        
        if (statPanel != null) statPanel.reset(base, fileExchangeMR_str, nb);
        // The Choice is emptied before initButton refills it, otherwise the names would pile up on
        // each reset.
        mailRoutings.removeAll();
        initButton(base);
        // The table is loaded after the Choice, using the same base and the current ecran_int.
        initTab(base);
    }

    /**
     * Action on Mail Routing items.
     * Rebuilds the whole Mail Routing screen
     */
    public boolean handleEvent(Event event) {
        // Only a Choice action is acted on: the chosen index is stored, both subpanels are rebased
        // to it, and reset reloads everything. Returning false leaves the event unconsumed.
        switch (event.id) {
            case Event.ACTION_EVENT:
                if (event.target == mailRoutings) {
                    ecran_int = mailRoutings.getSelectedIndex();
                    mailRoutingSetting1.setBase(new Integer(ecran_int).toString());
                    statPanel.setBase(new Integer(ecran_int).toString());
                   
                    reset(urlBase);
                }
                break;
        }
        return false;
    }

    /**
     * Define table.
     */
    private void initTab(URL base) {
        // Fifteen status images are loaded and handed to the history frame in index order; that
        // index order is the order addImage receives them.
        if (tableImage_vector.isEmpty()) {
            boolean urlsValid = true;
            Toolkit tk = getToolkit();
            Image i[] = { 
            			  null,
            			  null,
            			  null,
            			  null,
            			  null,
            			  null,
            			  null,
            			  null,
            			  null,
            			  null,
            			  null,
            			  null,
            			  null,
            			  null,
            			  null
        };
            
          
            
            // One failing URL stops the whole set, so no images at all are handed to the frame.
            try {
                i[0] = tk.getImage(new URL(base, "0_16-MR-1.JPG"));
                i[1] = tk.getImage(new URL(base, "1_MR_StatusAbort.JPG"));
                i[2] = tk.getImage(new URL(base, "2_MR_Status3.JPG"));
                i[3] = tk.getImage(new URL(base, "3_MR_Status4.JPG"));
                i[4] = tk.getImage(new URL(base, "4_MR_Status3.JPG"));
                i[5] = tk.getImage(new URL(base, "5_MR_Status6.JPG"));
                i[6] = tk.getImage(new URL(base, "6_CmdStop.JPG"));
                i[7] = tk.getImage(new URL(base, "7_Maintenance.JPG"));
                i[8] = tk.getImage(new URL(base, "8_MR_Status1_1.JPG"));
                i[9] = tk.getImage(new URL(base, "9_MR_Status1_2.JPG"));
                i[10] = tk.getImage(new URL(base, "10_MR_Status3_1.JPG"));
                i[11] = tk.getImage(new URL(base, "11_MR_Status3_2.JPG"));
                i[12] = tk.getImage(new URL(base, "12_MR_StatusAbortOutDated.JPG"));
                i[13] = tk.getImage(new URL(base, "13_MR_Status2.JPG"));
                i[14] = tk.getImage(new URL(base, "14_Check16CancelGrayed.JPG"));
                } catch (Exception e) {
                    urlsValid = false;
                    e.printStackTrace();
            }
            if (urlsValid == true) {
                // All images share tracker group 0, and waitForAll blocks until each has finished
                // loading before the frame receives them. An interrupt is printed and loading
                // carries on.
                MediaTracker mt = new MediaTracker(this);
                mt.addImage(i[0], 0);
                mt.addImage(i[1], 0);
                mt.addImage(i[2], 0);
                mt.addImage(i[3], 0);
                mt.addImage(i[4], 0);
                mt.addImage(i[5], 0);
                mt.addImage(i[6], 0);
                mt.addImage(i[7], 0);
                mt.addImage(i[8], 0);
                mt.addImage(i[9], 0);
                mt.addImage(i[10], 0);
                mt.addImage(i[11], 0);
                mt.addImage(i[12], 0);
                mt.addImage(i[13], 0);
                mt.addImage(i[14], 0);
                try {
                    mt.waitForAll();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                
                if (databaseFrame != null) {
                    databaseFrame.addImage(i[0]);
                    databaseFrame.addImage(i[1]);
                    databaseFrame.addImage(i[2]);
                    databaseFrame.addImage(i[3]);
                    databaseFrame.addImage(i[4]);
                    databaseFrame.addImage(i[5]);
                    databaseFrame.addImage(i[6]);
                    databaseFrame.addImage(i[7]);
                    databaseFrame.addImage(i[8]);
                    databaseFrame.addImage(i[9]);
                    databaseFrame.addImage(i[10]);
                    databaseFrame.addImage(i[11]);
                    databaseFrame.addImage(i[12]);
                    databaseFrame.addImage(i[13]);
                    databaseFrame.addImage(i[14]);
                }
            }
        }
        // Old rows are erased, so the table shows only the current screen's history.
        if (databaseFrame != null) databaseFrame.eraseData();
        loadDataTab(base);
    }

    /**
     * 'data' file Parsing logic.
     * Parses 'data' file to extract useful data relative to the
     * MailRouting and adds it to the data structure of the database.
     */
    private void loadDataTab(URL base) {
        URL url;
        try {
            url = new URL(base, fileExchangeMR_str);
            
            InputStream fis = url.openStream();
            DataDatabase d = new DataDatabase(databaseFrame);
            d.setInputStream(fis);
            // Row keys are prefixed per screen, e.g. index 2 gives "mr.2.list.".
            d.initDataBase(this.base + ecran_int + ".list.");
            // initComponents runs after the data is read, and the wide-screen fonts are applied
            // after that.
            databaseFrame.initComponents();
            
			if (monitor.currentWidth >= 1260) {
				databaseFrame.setRowFont(new Font("Max Row Font", Font.PLAIN, 16));
				databaseFrame.setHeaderFont(new Font("Max header font", Font.BOLD, 17));
				databaseFrame.setLineHeight(16);
			}
            
            fis.close();
        }
        catch (MalformedURLException _ex) {
            _ex.printStackTrace();
        }
        catch (IOException _ex) {
            _ex.printStackTrace();
        }
    }

    /**
     * Initialise button of Mail Routing screen from 'data' file.
     */
    private void initButton(URL base) {
        Properties    pro = new Properties();
        int nb2;
        InputStream fis = null;

        try {
            URL url = new URL(base, fileExchangeMR_str);
            fis = url.openStream();
            pro.load(fis);
            fis.close();

            // The count comes from "mr.nb". If it is missing or not a number, an exception jumps
            // to the catch and the Choice stays empty.
            nb2 = new Integer(pro.getProperty(this.base + "nb")).intValue();
            
            Font f = new Font("Sized", Font.PLAIN, (monitor.currentWidth >= 1260) ? 17 : (int)(12*monitor.stat_double_reduction_X));
		    mailRoutings.setFont(f);
		    
		    nbEcran_int = nb2;
            nbMailRouting_int = nb2;
            int cbLarge = largeurMailRouting_int;
            for (int i = 0; i < nbMailRouting_int; i++) {
                String s = pro.getProperty(this.base + i + ".name");
                mailRoutings.addItem(s);
                // The Choice is widened at 8 pixels per character, e.g. a 12-character name needs
                // 96, which exceeds a base width of 80.
                if (s.length() * 8 > cbLarge) cbLarge = s.length() * 8;
            }
            // select is skipped when the count is zero, since an empty Choice has no index to
            // select.
            if (nbMailRouting_int > 0) 
                mailRoutings.select(ecran_int);
                
            mailRoutings.setSize(cbLarge, hauteurMailRouting_int);
        } catch (Exception e) {
            // Closes the stream if the failure came after it was opened; an error while closing is
            // ignored.
            try { if (fis != null) fis.close(); } catch (IOException e2) {}
            e.printStackTrace();
        }
    }

	/**
	 * Returns null before the first initMailRouting and after finalizeMailRouting.
	 */
	public MailRoutingSetting getMailRoutingSetting() {
		return mailRoutingSetting1;
	}
}
