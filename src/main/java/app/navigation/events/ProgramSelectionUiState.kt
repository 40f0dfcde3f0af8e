package app.navigation.events

/**
 * What the program selection screen of [ProgramSelectionViewModel2] shows: whether steam is on
 * ([isEnabled]), the temperatures offered ([servings]) and the one picked ([selectedServing]), and
 * whether the choice differs from the values the screen opened with ([isModified]).
 */
data class ProgramSelectionUiState(
    val isEnabled: Boolean = false,
    val selectedServing: String? = null,
    val servings: List<String> = emptyList(),
    val isModified: Boolean = false,
)
