package app.ui.core

/** A number of minutes as a timer shows it: its [label]. */
data class MinuteOption(val minutes: Long, val label: String) {
    companion object {
        /** [minutes] labelled by its number, two digits, e.g. 5 gives "05". */
        fun of(minutes: Long): MinuteOption = MinuteOption(minutes, minutes.toString().padStart(2, '0'))
    }
}
