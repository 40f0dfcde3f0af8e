/*
 * Immutable snapshot of the expanded oven screen: cavity rows plus screen-wide flags and texts.
 * Changes are made with copy() and published through the view model's updateState, which replaces
 * the whole value.
 */
package app.oven2

data class OvenExpandedViewState(
    val cavities: List<OvenCavityViewState>,
    val progress: Boolean,
    val ovenName: String,
    val ovenImageUrl: String,
    val ovenImagePlaceholder: String,
    val isAlarmState: Boolean,
    val isDisconnected: Boolean,
    val isRemoteControlEnabled: Boolean,
    val areGeneralOvenActionsEnabled: Boolean,
    val applianceId: String,
    val isAlarmStopInProgress: Boolean,
    val hasHeroButton: Boolean,
    val isRecipeOptimizerSupported: Boolean,
    val shouldScrollToBottom: Boolean,
    val hasError: Boolean,
    val currentBottomSheetType: BottomSheetType
)
