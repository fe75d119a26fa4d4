import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.Callable;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Plays the applet host for the tests, as run.sh and IcedTea-Web do: one code base folder holds
 * web/ and stubs/, the applet gets the JNLP's parameters, sits in a shown Frame and is started
 * with init() and start(). Its AppletContext records the status lines and the sounds played.
 */
class AppletHost implements AppletStub, AppletContext {

  final File base;
  final Properties params = new Properties();
  final GsxMonitor applet = new GsxMonitor();
  final Frame frame = new Frame("host");
  final Vector statuses = new Vector();
  final Vector played = new Vector();

  /** A code base made of web/ and stubs/, as run.sh lays it out. */
  static File codeBase() throws Exception {
    File dir = Files.createTempDirectory("codebase").toFile();
    for (String from : new String[] {"web", "stubs"})
      for (File f : new File(from).listFiles())
        Files.copy(f.toPath(), new File(dir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    return dir;
  }

  /** Rewrites the data file name in base with the stub's keys, changed by keyValues. */
  static void edit(File base, String name, String... keyValues) throws Exception {
    Properties p = new Properties();
    try (InputStream in = new java.io.FileInputStream(new File(base, name))) {
      p.load(in);
    }
    for (int i = 0; i < keyValues.length; i += 2) {
      if (keyValues[i + 1] == null) p.remove(keyValues[i]);
      else p.setProperty(keyValues[i], keyValues[i + 1]);
    }
    try (FileOutputStream out = new FileOutputStream(new File(base, name))) {
      p.store(out, null);
    }
  }

  /** The JNLP's parameters, then nameValues over them. */
  AppletHost(File base, String... nameValues) throws Exception {
    this.base = base;
    NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new File("web/GsxMonitor.jnlp")).getElementsByTagName("param");
    for (int i = 0; i < list.getLength(); i++) {
      Element e = (Element) list.item(i);
      params.setProperty(e.getAttribute("name"), e.getAttribute("value"));
    }
    for (int i = 0; i < nameValues.length; i += 2)
      params.setProperty(nameValues[i], nameValues[i + 1]);
  }

  /** Starts the applet and waits for the end of the refresh thread's first load. */
  AppletHost start() throws Exception {
    frame.setLayout(null);
    frame.add(applet);
    frame.setSize(1040, 660);
    applet.setStub(this);
    frame.setVisible(true);
    applet.init();
    applet.start();
    waitIdle();
    return this;
  }

  void stop() {
    applet.stop();
    for (java.awt.Window w : Frame.getWindows()) w.dispose();
  }

  /**
   * Waits until the refresh thread sleeps in run() itself, which it does only after a pass's load
   * (retries sleep in reset()), then lets the event queue drain.
   */
  void waitIdle() throws Exception {
    waitFor(() -> {
      Thread t = (Thread) get(applet, "thread");
      StackTraceElement[] s = t == null ? new StackTraceElement[0] : t.getStackTrace();
      int i = 0;
      while (i < s.length && s[i].getClassName().equals("java.lang.Thread")) i++;
      return i > 0 && i < s.length && s[i].getMethodName().equals("run");
    });
    EventQueue.invokeAndWait(() -> { });
  }

  static void waitFor(Callable<Boolean> condition) throws Exception {
    long end = System.currentTimeMillis() + 30000;
    while (!condition.call()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      Thread.sleep(50);
    }
  }

  /** A private field of the applet. */
  Object get(String name) throws Exception {
    return get(applet, name);
  }

  static Object get(Object o, String name) throws Exception {
    for (Class c = o.getClass(); c != null; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
      } catch (NoSuchFieldException e) {
      }
    }
    throw new NoSuchFieldException(name);
  }

  /** The main view row at a slot of Monitmv.txt. */
  Object row(int pos) throws Exception {
    Vector rows = (Vector) get(get("mainView"), "serveur");
    return pos < rows.size() ? rows.elementAt(pos) : null;
  }

  /** Mouse event on c, on the event thread, as a user's pointer sends it. */
  static void mouse(Component c, int id) throws Exception {
    EventQueue.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, id, 0, 0, 1, 1, 1, false)));
  }

  /** A click as the toolbar reads it: pressed, then released. */
  static void click(Component c) throws Exception {
    mouse(c, MouseEvent.MOUSE_PRESSED);
    mouse(c, MouseEvent.MOUSE_RELEASED);
  }

  /** Selects item in a Choice or ticks a Checkbox and sends the event a user's change sends. */
  static void choose(java.awt.ItemSelectable c, Object item) throws Exception {
    EventQueue.invokeAndWait(() -> {
      if (c instanceof java.awt.Choice) ((java.awt.Choice) c).select((String) item);
      else ((java.awt.Checkbox) c).setState((Boolean) item);
      ((Component) c).dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, item,
          ItemEvent.SELECTED));
    });
  }

  static void action(Component c) throws Exception {
    EventQueue.invokeAndWait(() -> c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, "")));
  }

  // AppletStub

  public boolean isActive() {
    return true;
  }

  public URL getDocumentBase() {
    return getCodeBase();
  }

  public URL getCodeBase() {
    try {
      return base.toURI().toURL();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public String getParameter(String name) {
    return params.getProperty(name);
  }

  public AppletContext getAppletContext() {
    return this;
  }

  public void appletResize(int width, int height) {
  }

  // AppletContext

  public AudioClip getAudioClip(URL url) {
    return new AudioClip() {
      public void play() {
        played.addElement(url.getFile());
      }

      public void loop() {
      }

      public void stop() {
      }
    };
  }

  public Image getImage(URL url) {
    return Toolkit.getDefaultToolkit().createImage(url);
  }

  public Applet getApplet(String name) {
    return null;
  }

  public Enumeration getApplets() {
    return new Vector().elements();
  }

  public void showDocument(URL url) {
  }

  public void showDocument(URL url, String target) {
  }

  public void showStatus(String status) {
    statuses.addElement(status);
  }

  public void setStream(String key, InputStream stream) {
  }

  public InputStream getStream(String key) {
    return null;
  }

  public Iterator getStreamKeys() {
    return null;
  }
}
