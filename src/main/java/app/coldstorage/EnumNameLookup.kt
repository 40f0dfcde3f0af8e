package app.coldstorage

/**
 * Lookup is case-sensitive, unlike EnumIgnoreCaseLookup.
 */
object EnumNameLookup {
    /**
     * Finds an AuthState enum value by its name, or null if not found.
     */
    fun fromName(name: String): AuthState? =
        AuthState.values().find { it.name == name }
}
