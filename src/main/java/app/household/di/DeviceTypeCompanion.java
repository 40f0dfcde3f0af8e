/*
 * Empty type, used as the Companion instance of ProjectType.
 */
package app.household.di;

public final class DeviceTypeCompanion {
}
