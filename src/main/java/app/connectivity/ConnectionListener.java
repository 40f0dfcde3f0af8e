/*
 * Marker interface with no members, so implementing it requires nothing.
 */
package app.connectivity;

public interface ConnectionListener {
}
