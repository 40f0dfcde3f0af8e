package app.telemetry

/** The application a telemetry record comes from, by its [id] (as the record's JSON names it). */
data class Application(val id: String)
