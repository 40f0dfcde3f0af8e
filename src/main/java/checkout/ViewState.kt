package checkout

/**
 * What a two-button screen shows: whether its primary action ([isPrimaryLoading]) or its
 * secondary action ([isSecondaryLoading]) is running. While one runs, the screen shows it loading
 * and disables the other button.
 */
data class ViewState(
    val isPrimaryLoading: Boolean,
    val isSecondaryLoading: Boolean,
) : state.ViewState
