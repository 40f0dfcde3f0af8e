package app.appliance.model

/** A type its callers only name in parameters, casts and lookups. */
open class ApplianceError
