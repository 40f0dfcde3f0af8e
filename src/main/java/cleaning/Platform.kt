package cleaning

/**
 * A robot vacuum room preset's mop setting as its toggle sets it: [Off], or on at [Low]. An entry's
 * id (its wire value) is its name as spelled here (placeholder: no file gives other values).
 */
enum class Platform {
    Off,
    Low;

    /** The setting's id, as the preset list stores the chosen item. */
    fun dress(): String = name

    companion object {
        /** The setting with id [id]; [Off] for an id that names none. */
        fun fromId(id: String?): Platform = entries.firstOrNull { it.name.equals(id, ignoreCase = true) } ?: Off
    }
}
