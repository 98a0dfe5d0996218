/*
 * Empty interface with no methods.
 */
package callback;

public interface DeviceSearchListener {
}
