package audio;

/**
 * One row of a record table. detail is what the list shows under the name (the file path, or the
 * number of a contact); flag and direction are both 0 for sent, 1 for received.
 */
public class HistoryRecord {
    public String title;
    public String detail;
    public String path;
    public int type;
    public int flag;
    public int direction;

    public HistoryRecord(String title, String path, int type, int flag) {
        this.title = title;
        this.detail = path;
        this.path = path;
        this.type = type;
        this.flag = flag;
        this.direction = flag;
    }
}
