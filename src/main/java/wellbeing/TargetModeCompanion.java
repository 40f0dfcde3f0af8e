/*
 * Holds no members and serves only as TargetMode's Companion object.
 */
package wellbeing;

public final class TargetModeCompanion {
}
