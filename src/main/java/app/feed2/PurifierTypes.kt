package app.feed2

import app.appliance.model.ApplianceType
import wellbeing.WellbeingAirPurifier

/** The purifier's appliance type, under the name the feed cards read it by. */
val WellbeingAirPurifier.applianceType: ApplianceType get() = type
