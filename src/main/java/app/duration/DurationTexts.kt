package app.duration

/** Formats a length of time given in seconds for a card's icon row. */
object DurationTexts {
    /**
     * [seconds] as hours, minutes and seconds ("h:mm:ss", or "m:ss" under an hour); with
     * [withSeconds] false the seconds are left out ("h:mm"). Null for a negative length.
     */
    fun format(withSeconds: Boolean, seconds: Number, padHours: Boolean): String? {
        val total = seconds.toLong()
        if (total < 0) return null
        val h = total / 3600
        val m = (total % 3600) / 60
        val s = total % 60
        return when {
            withSeconds && h == 0L && !padHours -> "%d:%02d".format(m, s)
            withSeconds -> "%d:%02d:%02d".format(h, m, s)
            else -> "%d:%02d".format(h, m)
        }
    }
}
