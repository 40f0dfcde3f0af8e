package app.logging

/** How a snackbar message reads (success, information, warning, error): [app.animation.LogLevel2]. */
typealias LogLevel = app.animation.LogLevel2
