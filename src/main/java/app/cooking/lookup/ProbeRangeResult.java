/*
 * Declares an empty final class that holds no state and has no behavior.
 */
package app.cooking.lookup;

public final class ProbeRangeResult {
}
