/*
 * Empty final class; it declares no fields, constants or methods.
 */
package app.connectivity;

public final class ConnectivityConstants {
}
