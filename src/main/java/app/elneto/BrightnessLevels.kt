package app.elneto

/** Finds a display brightness level by the name its option value spells (see [findBrightnessLevelByName]). */
object BrightnessLevelLookup {
    /** The level named [name]; null for no name or a name that names no level. */
    @JvmStatic
    fun findByName(name: String?): BrightnessLevel? = name?.let { findBrightnessLevelByName(it) }
}
