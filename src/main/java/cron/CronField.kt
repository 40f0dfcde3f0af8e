package cron

/**
 * The fields of a cron expression in the order they stand in its text ("0 30 8 * * ?": seconds,
 * minutes, hours, day of month, month, day of week, then the optional year); the ordinal of each is
 * its position.
 */
enum class CronField {
    SECONDS,
    MINUTES,
    HOURS,
    DAYS_OF_MONTH,
    MONTHS,
    DAYS_OF_WEEK,
    YEARS,
}
