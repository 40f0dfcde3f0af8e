package app.weekday

/** The days of the week as cron expressions name them: the full name, and its first three letters as the abbreviation. */
enum class Weekday {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    /** The cron abbreviation of this day ("MON" for MONDAY). */
    fun getAbbreviation(): String = name.take(3)

    companion object {
        /** The full name of the day abbreviated [abbreviation]; null when no day has it. */
        @JvmStatic
        fun getFullNameFromAbbrev(abbreviation: String): String? =
            entries.firstOrNull { it.getAbbreviation().equals(abbreviation.trim(), ignoreCase = true) }?.name

        /** The abbreviation of the day named [fullName]; a name that is no day is returned as it is. */
        @JvmStatic
        fun getAbbrevFromFullName(fullName: String): String =
            entries.firstOrNull { it.name.equals(fullName.trim(), ignoreCase = true) }?.getAbbreviation() ?: fullName
    }
}
