/*
 * Declares a final class with no members and no behaviour.
 */
package tracking;

public final class TrackingUtils {
}
