/*
 * Abstract subtype of BluetoothMessage for responses, adding no members.
 */
package bluetooth;

public abstract class BluetoothResponse extends BluetoothMessage {
}
