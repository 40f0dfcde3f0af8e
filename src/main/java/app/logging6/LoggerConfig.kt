package app.logging6

/** The loggers that log entries go to, in order. */
class LoggerConfig(val loggers: List<Logger3>)
