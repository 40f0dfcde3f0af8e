package app.coldstorage

/**
 * Resolves a FoodProgram enum value from a string, ignoring case.
 */
class EnumIgnoreCaseLookup {
    /**
     * A null name never matches, since enum names are non-null.
     */
    fun fromName(name: String?): FoodProgram? =
        FoodProgram.values().find { it.name.lowercase() == name?.lowercase() }
}
