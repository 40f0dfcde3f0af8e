package app.appliance.tracking

/** A type its callers only name in parameters, casts and lookups. */
open class CommandContext
