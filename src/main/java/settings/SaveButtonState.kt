package settings

/** The save button of a settings screen: what a tap does, its [text], busy while [isSaving], tappable while [isEnabled]. */
data class SaveButtonState(
    val onClick: () -> Unit,
    val text: String,
    val isSaving: Boolean,
    val isEnabled: Boolean,
)
