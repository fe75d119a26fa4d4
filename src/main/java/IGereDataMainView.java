/**
 * Receives parsed data for the main view: one add method per zone kind, with addExchange
 * overloaded by data type. It also gives the header and first visible server, and setError reports
 * a failure cause.
 */
public interface IGereDataMainView
{
	
	
	public void addHeader(HeaderData data);
	
	public HeaderData getHeader();
	
	public int getPremierServeurVisible();
	
	public void addServeur(ServerData data);
	
	public void addUrl(UrlData data);
	
	public void addSameTime(SameTimeData data);

	public void addBES(BESData data);

	public void addComputerPort(ComputerPortsData data);
	
	public void addSep(Separator sep);
	
	public void setError(String cause);
	
	public void addExchange(ExchangeData eData);
	
	public void addExchange(Exchange2013Data eData);
	
	public void addQuickr(QuickrData qData);
	
	public void addTraveler(TravelerData tData);
	
	public void addSharepoint(SharePointData sData);
	
}
