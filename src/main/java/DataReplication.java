/**
 * Holds an IGereDataRichText handler; initRichText forwards to the handler's
 * setRichTextDataInputStream.
 */
public class DataReplication {

	// Ecouteur generateur d'evenements
	IGereDataRichText gestionnaire;

	public DataReplication(IGereDataRichText gestionnaire) {
		this.gestionnaire = gestionnaire;
	}


	public void initRichText() {
		gestionnaire.setRichTextDataInputStream();
	}
}
