/**
 * Receives status bar data, or an error cause through setError.
 */
public interface IGereDataStatusBar
{
	
	
	public void addStatutBarre(StatusBarData data);
	
	public void setError(String cause);
	
	
}
