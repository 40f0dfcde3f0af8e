package timezones

import app.brightness.HoodModel

/**
 * Whether the hood takes a time zone (TimeZoneUpdater): its capabilities name the time zone and the
 * automatic local time offset (HoodApplianceManager's synced clock); no hood takes none.
 */
internal val HoodModel?.timeZoneSupported: Boolean get() = this?.hoodSyncClockIsSupported == true
