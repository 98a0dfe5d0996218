/*
 * A device name paired with its IP address; both fields can be changed.
 */
package audio;

public class DeviceItem {
    public String name;
    public String ipAddress;

    public DeviceItem(String name, String ipAddress) {
        this.name = name;
        this.ipAddress = ipAddress;
    }
}
