package app.device

/** The units a [DurationFormatter] writes a duration in, largest first. */
enum class FormatUnit {
    DAYS,
    HOURS,
    MINUTES,
    SECONDS,
    MILLISECONDS,
}
