package app.connectivity2

/** The log group (feature area) a log entry belongs to; the same as [FeatureArea]. */
typealias OvenProgramList = FeatureArea
