/*
 * An empty abstract class that declares no fields, constructors or methods.
 */
package app.device;

public abstract class BaseMarker {
}
