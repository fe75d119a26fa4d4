/**
 * Receives mail routing, database and performance status data, or an error.
 */
public interface IGereDataStatusLed
{
	
	public void addMailRouting(StatusData data);
	
	public void addDBM(StatusData data);
	
	public void addDBPerf(StatusData data);
	
	public void setError(String cause);
	
}
