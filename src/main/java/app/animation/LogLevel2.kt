package app.animation

/** How a snackbar message reads: a success, a plain information, a warning or an error. */
enum class LogLevel2 {
    SUCCESS,
    INFO,
    WARNING,
    ERROR,
}
