/*
 * A final class with no fields or methods, so it carries no state or behaviour.
 */
package marker;

public final class EmptyMarker {
}
