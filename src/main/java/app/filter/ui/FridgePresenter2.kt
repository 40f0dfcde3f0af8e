package app.filter.ui

import kotlinx.coroutines.Job

/**
 * The fridge filter screen's contract in the shape [FilterViewModel] implements
 * (FridgePresenter keeps the shape its Java callers use): the screen state, the reset sheet and
 * the change guide, and the reset and refresh of the filter status. It is the [FridgePresenter]
 * that the filter screen (app.filter2.showFilterNavHost) asks the store's view model factory for:
 * each of FridgePresenter's members hands on to the member of this shape that does the same.
 */
abstract class FridgePresenter2 : FridgePresenter() {
    abstract val uiState: TileProvider

    abstract fun clearSheet()

    abstract override fun startFilterReset(): Job

    abstract fun setRefreshing(refreshing: Boolean)

    abstract fun showResetSnackbar()

    abstract fun expandResetSheet()

    abstract fun openChangeFilterGuide()

    abstract fun startFilterRefresh(): Job

    /** The screen's state. */
    override fun getDialogEvent(): TileProvider = uiState

    /** The reset sheet closes. */
    override fun clearAlerts() = clearSheet()

    /** The pull to refresh's indicator. */
    override fun setResetInProgress(z: Boolean) = setRefreshing(z)

    /** A reset from the change guide came back done: its snackbar shows. */
    override fun finishResetFilter() = showResetSnackbar()

    /** The guide to changing the filter opens. */
    override fun notifyFilterChanged() = openChangeFilterGuide()

    /** The filter's status is loaded again. */
    override fun getFilterStatus(): Job = startFilterRefresh()

    /** The reset of the filter, under way. */
    override fun getProgressFlow(): Job = startFilterReset()
}
