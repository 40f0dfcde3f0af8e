/*
 * Abstract root type for Bluetooth messages; it declares no members.
 */
package bluetooth;

public abstract class BluetoothMessage {
}
