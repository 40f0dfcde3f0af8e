package app.ui.core

/** A whole number of hours as a timer shows it: its [label]. */
data class HourOption(val hours: Long, val label: String) {
    companion object {
        /** [hours] labelled by its number, e.g. 1 gives "1". */
        fun of(hours: Long): HourOption = HourOption(hours, hours.toString())
    }
}
