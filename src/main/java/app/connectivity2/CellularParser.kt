package app.connectivity2

/** The app's remote logger, under the name some parsers inject it by; the same as [DatadogLogger]. */
typealias CellularParser = DatadogLogger
