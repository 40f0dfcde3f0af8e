package app.ac.state

import wellbeing.MelroZa2

/** The vanes of an air conditioner: each the position it reports and the one asked for. */
data class AcAirDirection(
    val vane1: MelroZa2<String>?,
    val vane: MelroZa2<String>?,
    val vaneHorizontal: MelroZa2<String>?,
)
