package app.meatball

import state.ViewState

/** The state of a meatball list screen: the trackers it lists. */
data class MeatballViewState(
    val trackers: List<Any?> = emptyList(),
) : ViewState
