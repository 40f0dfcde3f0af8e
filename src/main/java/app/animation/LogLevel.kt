package app.animation

/** How a snackbar message reads (success, information, warning, error); the same thing as [LogLevel2]. */
typealias LogLevel = LogLevel2
