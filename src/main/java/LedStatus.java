/**
 * Holds three fixed-size arrays of StatusData, for mail routing (4), DBM (4) and DB performance
 * (3), and each add method fills its array in order through its own next-index counter. A reset
 * method refills its array with new StatusData objects and sets the matching counter back to 0, so
 * callers reset before adding a new round. After each reset, at most as many adds as the array
 * length may follow, or the next add throws ArrayIndexOutOfBoundsException. The getters return the
 * live arrays held in the fields.
 */
public class LedStatus {

  public final static int NBMAILROUTING_INT = 4;
  public final static int NBDBPERF = 3;
  public final static int NBDBM = 4;

  private StatusData[] mailRouting = new StatusData[NBMAILROUTING_INT];

  private StatusData[] dbm = new StatusData[NBDBM];

  private StatusData[] dbperf = new StatusData[NBDBPERF];

  private int mailRoutingCourant_int;

  private int dbmCurrent;

  private int dbperfCurrent;

  public LedStatus() {

  }

  public void addMR(StatusData s) {
    mailRouting[mailRoutingCourant_int] = s;
    mailRoutingCourant_int = mailRoutingCourant_int + 1;

  }

  public void addDBM(StatusData s) {
    dbm[dbmCurrent] = s;
    dbmCurrent = dbmCurrent + 1;

  }

  public void addDBPerf(StatusData s) {
    dbperf[dbperfCurrent] = s;
    dbperfCurrent = dbperfCurrent + 1;

  }

  public StatusData[] getMailRouting() {
    return mailRouting;
  }

  public StatusData[] getDBM() {
    return dbm;
  }

  public StatusData[] getDBPerf() {
    return dbperf;
  }

  public void resetMR() {
    for (int i = 0; i < NBMAILROUTING_INT; i++) {
      mailRouting[i] = new StatusData();
    }
    mailRoutingCourant_int = 0;
  }

  public void resetDBM() {
    for (int i = 0; i < NBDBM; i++) {
      dbm[i] = new StatusData();
    }
    dbmCurrent = 0;
  }

  public void resetDBPerf() {
    for (int i = 0; i < NBDBPERF; i++) {
      dbperf[i] = new StatusData();
    }
    dbperfCurrent = 0;
  }

}
