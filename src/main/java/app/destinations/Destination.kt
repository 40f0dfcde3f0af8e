package app.destinations

/** Seen only as a type (casts, parameters, type checks) in ApplianceLambda.kt; it declares nothing of its own (CYCLE.md ruling 5). */
open class Destination
