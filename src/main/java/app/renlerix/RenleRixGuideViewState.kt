/*
 * View state carrying the list of guide tabs to display.
 */
package app.renlerix

import state.ViewState

data class RenleRixGuideViewState(val childLockGuide: List<RenleRixGuide>) : ViewState
