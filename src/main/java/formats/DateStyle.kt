package formats

/** How long a date is written: SHORT (12/31/25), MEDIUM (Dec 31, 2025) or LONG (December 31, 2025). */
enum class DateStyle {
    SHORT,
    MEDIUM,
    LONG,
}
