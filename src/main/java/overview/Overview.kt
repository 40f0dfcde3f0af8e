package overview

import base.StateViewModel

/** The appliance overview's view model (app/callbacks/CallbackDispatcher kind 14). */
interface OverviewViewModel : StateViewModel

/** The overview's availability: unavailable (offline or limited), not ready to start, feature off. */
data class OverviewUpdate(
    val viewModel: OverviewViewModel,
    val unavailable: Boolean,
    val notReady: Boolean,
    val featureDisabled: Boolean,
)
