/*
 * Immutable screen state that the view model replaces through copy. isResetFilterSuccessful stays
 * null until a reset succeeds, and a failed reset sets it back to null. hobName defaults to a
 * dash.
 */
package app.filter3

import filter.ConnectivityState
import state.ViewState

data class HobFilterViewState(
    val progress: Boolean = false,
    val screenTitle: String = "",
    val filterImageToken: String = "",
    @JvmField
    val filterIconToken: String = "",
    @JvmField
    val filterStatus: ConnectivityState = ConnectivityState.UNKNOWN,
    val filterBodyDescription: String = "",
    val filterGuide: List<StepDetail> = AccountAlertState.defaultGuide,
    val filterLifetimeString: String = "",
    val hobName: String = "-",
    val isApplianceUnavailable: Boolean = false,
    val isResetFilterSuccessful: Boolean? = null,
    val hasGuide: Boolean = false,
    /** Whether the filter screen's actions are enabled. */
    val isEnabled: Boolean = true
) : ViewState
