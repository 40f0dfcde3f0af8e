package app.holiday

/** How long a holiday task may last: at most [maxDays] days. */
class HolidayLimits(val maxDays: Int) {
    companion object {
        /**
         * The limit of the holiday task form. No file gives it: a placeholder, the seven days of
         * the form's default window (HolidayTaskViewModel).
         */
        val Default = HolidayLimits(7)
    }
}
