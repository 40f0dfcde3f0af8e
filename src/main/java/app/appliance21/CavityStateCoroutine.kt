package app.appliance21

import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import kotlinx.coroutines.CoroutineScope

/** The bottom bar state of one oven cavity, worked out by [LoadStateCoroutine]. */
class CavityStateCoroutine(
    private val cavity: OvenCavity,
    private val viewModel: ApplianceViewModel,
    private val ovenStatus: OvenStatus,
    private val lightOn: Boolean,
) : suspend (CoroutineScope) -> OvenCavityBottomViewState {

    override suspend fun invoke(scope: CoroutineScope): OvenCavityBottomViewState =
        LoadStateCoroutine(cavity, viewModel, ovenStatus, lightOn).load()
}
