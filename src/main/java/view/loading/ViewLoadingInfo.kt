/*
 * Mutable record of one view's loading timing and first-load state.
 */
package view.loading

data class ViewLoadingInfo(
    var loadingStart: Long?,
    var loadingTime: Long = 0,
    var firstTimeLoading: Boolean = true,
    var finishedLoadingOnce: Boolean = false,
)
