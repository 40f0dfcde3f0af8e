package app.snackbar

import app.animation.LogLevel2

/** The kind of a snackbar message, which picks its icon and colours: a plain note, a done check,
 * a warning, an error, a success, or a message shown without an icon. [level] is how the
 * snackbar host shows it. */
enum class SnackbarType(val level: LogLevel2) {
    INFO(LogLevel2.INFO),
    CHECK(LogLevel2.SUCCESS),
    WARNING(LogLevel2.WARNING),
    ERROR(LogLevel2.ERROR),
    SUCCESS(LogLevel2.SUCCESS),
    NO_ICON(LogLevel2.INFO),
}
