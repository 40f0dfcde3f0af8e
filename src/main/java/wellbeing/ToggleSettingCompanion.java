/*
 * Holds no members and serves only as ToggleSetting's Companion object.
 */
package wellbeing;

public final class ToggleSettingCompanion {
}
