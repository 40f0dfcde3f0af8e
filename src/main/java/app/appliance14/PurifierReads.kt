package app.appliance14

import wellbeing.WellbeingPurifier

/** The purifier's appliance id (its [WellbeingPurifier.id]), the name its setting callbacks read. */
internal val WellbeingPurifier.applianceId: String get() = id
