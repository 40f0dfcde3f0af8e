package app.cleaning.ui

import cleaning.Alignment
import cleaning.Gravity2
import wellbeing.WellbeingCapabilities

/** The suction levels a user can pick (every level but NotSet). */
fun Gravity2.Companion.available(capabilities: WellbeingCapabilities?): List<Gravity2> =
    Gravity2.entries.filter { it != Gravity2.NotSet }

/** The mop water levels a user can pick (every level but NotSet). */
fun Alignment.Companion.available(capabilities: WellbeingCapabilities?): List<Alignment> =
    Alignment.entries.filter { it != Alignment.NotSet }
