package savecancel

/** The state of a save/cancel button pair: whether both buttons are [enabled], and whether a save [isSaving]. */
data class SaveCancelState(
    val enabled: Boolean,
    val isSaving: Boolean,
)
