/*
 * Companion holder for DeviceModel; it declares no members.
 */
package wellbeing;

public final class DeviceModelCompanion {
}
