package app.filter.ui

import app.uievent.UiEventViewModel
import kotlinx.coroutines.Job

/**
 * The fridge filter screen's contract in the shape [FilterViewModel] implements (CYCLE.md ruling
 * 3: FridgePresenter keeps the shape its Java callers use): the screen state, the reset sheet and
 * the change guide, and the reset and refresh of the filter status.
 */
abstract class FridgePresenter2 : UiEventViewModel() {
    abstract val uiState: TileProvider

    abstract fun clearSheet()

    abstract fun startFilterReset(): Job

    abstract fun setRefreshing(refreshing: Boolean)

    abstract fun showResetSnackbar()

    abstract fun expandResetSheet()

    abstract fun openChangeFilterGuide()

    abstract fun startFilterRefresh(): Job
}
