/*
 * Empty interface that declares no members, so implementing it adds no behavior.
 */
package app.appliance17;

public interface SerializerMarker {
}
