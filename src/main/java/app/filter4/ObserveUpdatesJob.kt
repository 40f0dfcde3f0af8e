package app.filter4

import app.brightness.HoodModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The hood control view model's second job, a suspend lambda in the compiled form that
 * BaseViewModel.launchJob runs: follows the hood's updates through the update use case and puts
 * each hood it reports into the screen state, for as long as the view model lives.
 */
class ObserveUpdatesJob(private val viewModel: EvlaTorViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend (CoroutineScope) -> Unit = {
        viewModel.updateUseCase.observe(viewModel.applianceId).collect { update ->
            if (update is HoodModel) viewModel.updateState { it.withHood(update) }
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}
