package favorites

/** The favourite program being named: its name. */
data class FavoriteProgram(val name: String)

/**
 * The favourites screen's state: the programs by appliance, whether they load or are being saved,
 * the program being named and its current name.
 */
data class FavoritesState(
    val programs: Map<String, Any?> = emptyMap(),
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val program: FavoriteProgram = FavoriteProgram(""),
    val currentName: String = program.name,
) {
    fun isCurrentName(name: String): Boolean = name == currentName
}
