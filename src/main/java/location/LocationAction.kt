package location

/**
 * What a preset's location prompt runs (its button and its dismiss), as the preset state holds it.
 * Seen only as a parameter and in casts, so it has no members.
 */
open class LocationAction
