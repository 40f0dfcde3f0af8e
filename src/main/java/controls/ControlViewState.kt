package controls

/** How an appliance control is shown: loading, enabled, and whether it reacts to clicks. */
data class ControlViewState(
    val isLoading: Boolean,
    val isEnabled: Boolean,
    val isClickable: Boolean,
)
