package app.setupflow

/** The page shown when the setup loses its connection; [retryEvent] is the setup event its retry button sends (none when null). */
data class ConnectionErrorPage(val retryEvent: Any?)
