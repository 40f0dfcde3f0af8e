/*
 * Declares no members, so an instance holds no data.
 */
package app.telvero;

public final class EmptyMarker {
}
