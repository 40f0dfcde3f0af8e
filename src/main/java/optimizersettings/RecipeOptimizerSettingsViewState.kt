package optimizersettings

/** The recipe optimiser's settings screen state: whether its dialog is open. */
data class RecipeOptimizerSettingsViewState(
    val isDialogVisible: Boolean = false,
)
