package app.filter4

import app.brightness.HoodModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Launched by [ControlActionHandler] after the fan was switched, a suspend lambda in the compiled
 * form: waits for the hood's next report through the update use case and puts whether its fan
 * runs into the screen state.
 */
class ObserveFanJob(private val viewModel: EvlaTorViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend (CoroutineScope) -> Unit = {
        val hood = viewModel.updateUseCase.observe(viewModel.applianceId).first { it is HoodModel } as HoodModel
        viewModel.updateState { EvlaTorState.withFan(it, hood) }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}
