package app.navigation

import app.capabilities2.WellbeingAc

/** The air conditioner's appliance id (its [WellbeingAc.id]), under the name the commands take it by. */
val WellbeingAc.applianceId: String get() = id

/** The dehumidifier's appliance id (its [wellbeing.WellbeingDehumidifier.id]), under the name the commands take it by. */
val wellbeing.WellbeingDehumidifier.applianceId: String get() = id
