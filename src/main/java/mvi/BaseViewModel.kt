package mvi

import checkout.StatefulViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import uistate.CommonUiState
import uistate.ViewModelContext
import kotlin.coroutines.Continuation

/**
 * A view model with a screen state of type [S], the state all screens share ([commonState]) and a
 * stream of one-shot events ([events]). Its jobs run in its scope on [context]'s dispatcher.
 */
abstract class BaseViewModel<S>(initialState: S, context: ViewModelContext) :
    StatefulViewModel<S>(initialState, context) {

    /** The state every screen shares: the message shown. */
    val commonState: MutableStateFlow<CommonUiState> = MutableStateFlow(CommonUiState())

    private val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** The events sent to the screen. */
    val events: SharedFlow<Any> = eventFlow.asSharedFlow()

    /** The screen state now. */
    fun currentState(): S = getState()

    /** Sends [event] to the screen; an event no one collects is dropped. */
    fun sendEvent(event: Any) {
        eventFlow.tryEmit(event)
    }

    companion object {
        /** Runs [job], a suspend lambda of the compiled form, in [viewModel]'s scope. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun launchJob(viewModel: BaseViewModel<*>, job: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
            StatefulViewModel.launchInScope(viewModel, job as suspend CoroutineScope.() -> Unit)
    }
}
