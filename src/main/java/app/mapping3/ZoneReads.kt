package app.mapping3

import app.zones.Zone

/** The zone's id (its [appliance.ZoneRvc.zoneId]). */
val Zone.id: String get() = zoneId

/** The scheduler checks the state's utility: the country has several zones. */
val app.scheduler.info.MultiZoneCheckOutput.shouldCheckStateUtility: Boolean get() = countryHasMultipleZones

/** The scheduler asks for the utility check: the country has several zones and the location is not known. */
val app.scheduler.info.MultiZoneCheckOutput.showCheckUtility: Boolean get() = countryHasMultipleZones && isLocationNull
