/*
 * Holds the seven fields of a cron expression as strings, checks whether any is empty and prints
 * them in field order as one space-separated line.
 */
package co

data class CronExpression(
    val seconds: String,
    val minutes: String,
    val hours: String,
    val daysOfMonth: String,
    val months: String,
    val daysOfWeek: String,
    val years: String
) {
    /**
     * Short form that fixes day-of-month to "?" and months and years to "*", so ("0", "30", "8",
     * "MON") prints as "0 30 8 ? * MON *".
     */
    constructor(seconds: String, minute: String, hour: String, dayOfWeek: String) : this(
        seconds = seconds,
        minutes = minute,
        hours = hour,
        daysOfMonth = "?",
        months = "*",
        daysOfWeek = dayOfWeek,
        years = "*"
    )

    /**
     * Only zero-length fields count, so a field holding a space passes.
     */
    fun hasEmptyField(): Boolean {
        return listOf(
            seconds,
            minutes,
            hours,
            daysOfMonth,
            months,
            daysOfWeek,
            years
        ).any { it.isEmpty() }
    }

    override fun toString(): String {
        return listOf(
            seconds,
            minutes,
            hours,
            daysOfMonth,
            months,
            daysOfWeek,
            years
        ).joinToString(separator = " ")
    }
}
