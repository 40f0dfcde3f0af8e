/*
 * Marker interface that declares no methods to implement.
 */
package app.setup2;

public interface SetupListener {
}
