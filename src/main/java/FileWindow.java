import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.io.FilenameFilter;

public class FileWindow extends FileDialog implements FilenameFilter {

	private static final long serialVersionUID = 1L;
	static String extensionFilter = "au";

	public FileWindow(Frame frame) {
		super(frame);
		setSize(400, 180);
		setDirectory("Java Classes");
		setFilenameFilter(this);
		setTitle("FileChooser");
		setResizable(true);
	}

	/**
	 * FileDialog is modal, so show() returns only after the user closes it, and so does this
	 * constructor.
	 */
	public FileWindow(int mode) {
		super(new Frame());
		setSize(400, 180);
		setFilenameFilter(this);
		setDirectory(".");
		setMode(mode);
		setTitle("FileChooser");
		setResizable(true);
		show();
		// The hidden owner made above is released once the dialog is closed.
		getOwner().dispose();
	}

	/**
	 * Methode qui permet de filtrer les resultats de la liste des fichiers de la
	 * FileWindow par extension
	 */
	public boolean accept(File dir, String name) {
		System.out.println("accept file ?");
		if (extensionFilter == "au")
			return true;
		if (name.toLowerCase().endsWith(extensionFilter.toLowerCase()))
			return true;
		else {
			if (name.toLowerCase().endsWith("." + extensionFilter.toLowerCase()))
				return true;
			else
				return false;
		}
	}
}
