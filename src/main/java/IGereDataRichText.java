/**
 * Callback that sets the rich-text data input stream.
 */
public interface IGereDataRichText {
	
	public void setRichTextDataInputStream();

}
