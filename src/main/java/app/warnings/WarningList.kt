package app.warnings

/** The warnings gathered while building something (one text each), in the order they arose. */
data class WarningList(val warnings: List<String>)
