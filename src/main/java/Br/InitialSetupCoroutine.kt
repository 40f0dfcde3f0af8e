package Br

import app.appliance.filter.EvlaTorUpdater
import app.support.FailureOutcome
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.koin.core.context.GlobalContext

/**
 * The odor filter initial setup's save, as app.evsatec.FilterCheckAction launches it (when no
 * switch-to-duct dialog is due): it sends the chosen filter mode and type of the view model's
 * state to the hood (EvlaTorUpdater, the one Koin holds), with [HoodFilterState.progress] set
 * while it runs and [HoodFilterState.saveDone] set when the hood took it.
 *
 * It is the block `suspend CoroutineScope.() -> Unit` in its compiled form (scope, continuation),
 * so that the Java caller can hand it to StatefulViewModel.launchInScope. The trailing
 * continuation is the completion the compiled launcher passes (null).
 */
class InitialSetupCoroutine(
    val viewModel: HoodEvsaTecViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {

    /** Runs [save] with [continuation] as its completion. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { save() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /** Sends the chosen mode and records the outcome. */
    suspend fun save() {
        val state = viewModel.getState()
        viewModel.updateState { it.copy(progress = true, saveDone = false) }
        val result = GlobalContext.get().get<EvlaTorUpdater>()
            .updateFilterMode(state.applianceId, state.selectedFilterMode, state.filterType)
        viewModel.updateState { it.copy(progress = false, saveDone = result !is FailureOutcome) }
    }
}
