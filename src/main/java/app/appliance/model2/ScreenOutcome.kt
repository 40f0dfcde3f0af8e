package app.appliance.model2

/** A type its callers only name in parameters, casts and lookups. */
open class ScreenOutcome
