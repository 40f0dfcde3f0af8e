package app.settings2

import wellbeing.WellbeingAirPurifier

/** The air purifier's appliance id (its [WellbeingAirPurifier.id]), the name its setting callbacks read. */
internal val WellbeingAirPurifier.applianceId: String get() = id
