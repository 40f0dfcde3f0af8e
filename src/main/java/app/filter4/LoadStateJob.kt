package app.filter4

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The hood control view model's first job, a suspend lambda in the compiled form that
 * BaseViewModel.launchJob runs: reads the hood through the status use case and puts what it
 * reports into the screen state. A hood that can't be read leaves the state as it is.
 */
class LoadStateJob(private val viewModel: EvlaTorViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend (CoroutineScope) -> Unit = {
        val hood = viewModel.statusUseCase.getHood(viewModel.applianceId)
        if (hood != null) viewModel.updateState { it.withHood(hood) }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}
