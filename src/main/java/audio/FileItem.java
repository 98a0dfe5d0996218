package audio;

public class FileItem {
    public String name;
    public String ipAddress;

    public FileItem(String name, String ipAddress) {
        this.name = name;
        this.ipAddress = ipAddress;
    }
}
