import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Preferences window: alert sound file and beep on/off, a test of the alert, the sound file, the
 * number of times the alert is played and the refresh interval. Closing it only hides it.
 */
public class SoundWindow extends Frame {

  private static final long serialVersionUID = 1L;

  /**
   * Made anew by each constructor; GsxMonitor's sound toggle enables it with the sound file.
   */
  static Button newTestButton;

  /**
   * Ticked means "disabled": the state is the inverse of monitor.auEnabled and monitor.bipEnabled.
   */
  Checkbox disableSoundCheckbox = new Checkbox("Disable the sound file");

  Checkbox disableBipCheckbox = new Checkbox("Disable the beep");

  private TextField soundFileField = new TextField();

  private Button browseButton = new Button("Browse...");

  private SpinComponent loopSpin;

  private Choice refreshChoice = new Choice();

  private GsxMonitor monitor;

  public SoundWindow(GsxMonitor m) {
    super("Preferences");
    monitor = m;
    setLayout(null);
    setBackground(Color.lightGray);
    setResizable(false);
    setSize(380, 250);
    setLocation(new Point(300, 250));
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        setVisible(false);
      }
    });

    // Rows start below the title bar, since a null layout ignores the insets.
    disableSoundCheckbox.setState(!monitor.auEnabled);
    disableSoundCheckbox.setBounds(20, 40, 200, 22);
    add(disableSoundCheckbox);
    newTestButton = new Button("Test");
    newTestButton.setEnabled(monitor.auEnabled);
    newTestButton.setBounds(260, 40, 90, 22);
    add(newTestButton);
    disableBipCheckbox.setState(!monitor.bipEnabled);
    disableBipCheckbox.setBounds(20, 70, 200, 22);
    add(disableBipCheckbox);

    addLabel("Sound file:", 105);
    soundFileField.setText(monitor.alertSoundFileName);
    soundFileField.setBounds(150, 105, 110, 22);
    add(soundFileField);
    browseButton.setBounds(270, 105, 80, 22);
    add(browseButton);

    addLabel("Number of loops:", 140);
    loopSpin = new SpinComponent(monitor);
    loopSpin.init();
    loopSpin.setLocation(150, 140);
    loopSpin.setItem(String.valueOf(monitor.alertNumLoop));
    add(loopSpin);

    addLabel("Refresh interval (s):", 180);
    for (int i = 0; i < monitor.choixTimerValeurs.length; i++)
      refreshChoice.addItem(String.valueOf(monitor.choixTimerValeurs[i]));
    refreshChoice.setBounds(150, 180, 80, 22);
    add(refreshChoice);

    ItemListener soundListener = new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        monitor.auEnabled = !disableSoundCheckbox.getState();
        monitor.bipEnabled = !disableBipCheckbox.getState();
        newTestButton.setEnabled(monitor.auEnabled);
        monitor.soundEnabled = monitor.auEnabled || monitor.bipEnabled;
        monitor.tbSoundIcon.setImageIcon(monitor.soundEnabled ? GsxMonitor.soundOnImg
            : GsxMonitor.soundOffImg);
      }
    };
    disableSoundCheckbox.addItemListener(soundListener);
    disableBipCheckbox.addItemListener(soundListener);

    // playSound sleeps between loops, so it runs off the event thread.
    newTestButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        new Thread(new Runnable() {
          public void run() {
            monitor.playSound();
          }
        }).start();
      }
    });

    soundFileField.addTextListener(new TextListener() {
      public void textValueChanged(TextEvent e) {
        monitor.alertSoundFileName = soundFileField.getText();
      }
    });
    browseButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // FileWindow is modal: it returns once the user has chosen or cancelled.
        FileWindow fileWindow = new FileWindow(FileDialog.LOAD);
        if (fileWindow.getFile() != null) {
          soundFileField.setText(fileWindow.getFile());
          monitor.alertSoundFileName = fileWindow.getFile();
        }
      }
    });

    loopSpin.bup.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        monitor.alertNumLoop++;
        loopSpin.setItem(String.valueOf(monitor.alertNumLoop));
      }
    });
    loopSpin.bdown.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (monitor.alertNumLoop > 1) monitor.alertNumLoop--;
        loopSpin.setItem(String.valueOf(monitor.alertNumLoop));
      }
    });

    // The same as the toolbar's own choice: live mode stays off when timer was negative.
    refreshChoice.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        boolean liveModeOff = monitor.timer < 0;
        monitor.UpdateRefreshFreqSelection(
            monitor.choixTimerValeurs[refreshChoice.getSelectedIndex()]);
        if (liveModeOff) monitor.timer = -monitor.timer;
      }
    });
  }

  private void addLabel(String text, int y) {
    Label label = new Label(text);
    label.setBounds(20, y, 125, 22);
    add(label);
  }

  /**
   * Selects the interval equal to the absolute value of freq, else the one at defaultIndex.
   */
  public void setRefreshFreq(int freq, int defaultIndex) {
    int index = defaultIndex;
    for (int i = 0; i < monitor.choixTimerValeurs.length; i++) {
      if (monitor.choixTimerValeurs[i] == Math.abs(freq)) index = i;
    }
    refreshChoice.select(index);
  }

}
