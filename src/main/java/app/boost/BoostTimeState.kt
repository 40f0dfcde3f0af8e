package app.boost

/** The length of a boost as its picker shows it: [hours] and [minutes]. */
data class BoostTimeState(val hours: Int, val minutes: Int)
