package checkout

import app.analytics.AnalyticsTracker
import analytics.ApplianceNameUpdate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config8.Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import presentation.NavigationRouter
import presentation.NavigationTarget
import presentation.SideEffectEvent
import presentation.StateHolder
import state.ViewState
import kotlin.coroutines.CoroutineContext

/**
 * Base view model whose behaviour depends on mode; every cast of baseContext or sideEffects below
 * holds only for the matching constructor, so a wrong mode fails with ClassCastException at run
 * time.
 */
abstract class StatefulViewModel<S> : ViewModel, StateHolder<S> {

    companion object {
        @JvmStatic
        fun launchOnMain(viewModel: StatefulViewModel<*>, block: suspend CoroutineScope.() -> Unit): Job {
            // Casts baseContext to Dispatcher, so this throws for a mode 2 instance built with an
            // AnalyticsTracker.
            return viewModel.launchWith((viewModel.baseContext as Dispatcher).main, block)
        }

        @JvmStatic
        fun launchInViewModelContext(viewModel: StatefulViewModel<*>, block: suspend CoroutineScope.() -> Unit): Job {
            // Unlike launchWith, wraps the block in coroutineScope so the job finishes only after
            // every child the block starts.
            return viewModel.viewModelScope.launch((viewModel.baseContext as Dispatcher).io) {
                coroutineScope {
                    block()
                }
            }
        }

        @JvmStatic
        fun launchOnBackground(viewModel: StatefulViewModel<*>, block: suspend CoroutineScope.() -> Unit): Job {
            return viewModel.launchWith((viewModel.baseContext as Dispatcher).io, block)
        }

        /**
         * Launches [block] in [viewModel]'s scope on its own dispatcher: the analytics tracker's for a
         * mode 2 instance, the main dispatcher otherwise.
         */
        @JvmStatic
        fun launch(viewModel: StatefulViewModel<*>, block: suspend CoroutineScope.() -> Unit): Job =
            if (viewModel.baseContext is AnalyticsTracker) launchInScope(viewModel, block) else launchOnMain(viewModel, block)

        @JvmStatic
        fun launchInScope(viewModel: StatefulViewModel<*>, block: suspend CoroutineScope.() -> Unit): Job {
            // Only valid in mode 2, where baseContext is an AnalyticsTracker.
            return viewModel.viewModelScope.launch((viewModel.baseContext as AnalyticsTracker).dispatcher) {
                block()
            }
        }
    }

    // Variant chosen by the constructor: 0 and 1 take a Dispatcher, 2 takes an AnalyticsTracker.
    val mode: Int

    val baseContext: Any

    val stateFlow: MutableStateFlow<S>

    /** The state flow under the name the hood filter view models update ([stateFlow]). */
    val baseState: MutableStateFlow<S>
        get() = stateFlow

    // A MutableStateFlow of ApplianceNameUpdate in mode 2, otherwise a MutableSharedFlow of side-effect events.
    val sideEffects: MutableSharedFlow<*>

    val readOnlyState: StateFlow<S>

    /**
     * A read-only view of sideEffects: a SharedFlow in modes 0 and 1, a StateFlow in mode 2.
     */
    val sideEffectFlow: Any

    fun <T> applyFlowContext(flow: Flow<T>): Flow<T> {
        return flow.flowOn((baseContext as Dispatcher).io)
    }

    fun getState(): S {
        return readOnlyState.value
    }

    /** Launches [block] in the view model's own context; see the companion's form. */
    fun launchInViewModelContext(block: suspend CoroutineScope.() -> Unit): Job = launchInViewModelContext(this, block)

    /** Launches [block] on the main dispatcher; see the companion's form. */
    fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job = launchOnMain(this, block)

    /** Launches [block] on the background (io) dispatcher; see the companion's form. */
    fun launchOnBackground(block: suspend CoroutineScope.() -> Unit): Job = launchOnBackground(this, block)

    /** Launches [block] on the analytics tracker's dispatcher; see the companion's form. */
    fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job = launchInScope(this, block)

    /** Launches [block] in this view model's scope on its own dispatcher (see the companion's launch). */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launch(this, block)

    fun launchWith(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(context) {
            block()
        }
    }

    /**
     * Only valid in mode 2; any other mode holds a MutableSharedFlow and the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateSharedState(transform: (ApplianceNameUpdate) -> ApplianceNameUpdate) {
        (sideEffects as MutableStateFlow<ApplianceNameUpdate>).update(transform)
    }

    override fun getUiState(): StateFlow<S> {
        return readOnlyState
    }

    /**
     * Mode 0 cancels nothing here; modes 1 and 2 both cancel viewModelScope, mode 2 through
     * cancelScope.
     */
    override fun onCleared() {
        when (mode) {
            1 -> viewModelScope.cancel()
            2 -> cancelScope()
        }
    }

    /**
     * Mode 2 only; replaces the current value with a fresh ApplianceNameUpdate.
     */
    @Suppress("UNCHECKED_CAST")
    fun resetState() {
        (sideEffects as MutableStateFlow<ApplianceNameUpdate>).update { ApplianceNameUpdate() }
    }

    fun cancelScope() {
        viewModelScope.cancel()
    }

    /** The screen's state as a flow (the same flow as getUiState()); state.value is the current state. */
    val state: StateFlow<S>
        @JvmName("stateFlowOf") get() = readOnlyState

    /** The same as [updateState]. */
    fun setState(transform: (S) -> S) = updateState(transform)

    fun updateState(transform: (S) -> S) {
        stateFlow.update(transform)
    }

    fun handleNavigation(navigationTarget: NavigationTarget?, navigationRouter: NavigationRouter) {
        launchOnMain(this) {
            navigationRouter.navigate(navigationTarget)
        }
    }

    /**
     * Emission suspends until subscribers take the event, since the shared flow has no replay or
     * buffer, so it runs in its own coroutine instead of blocking the caller. Mode 2 would fail
     * the cast.
     */
    @Suppress("UNCHECKED_CAST")
    fun emitEvent(event: SideEffectEvent) {
        when (mode) {
            0 -> viewModelScope.launch((baseContext as Dispatcher).main) {
                coroutineScope {
                    (sideEffects as MutableSharedFlow<SideEffectEvent>).emit(event)
                }
            }

            else -> launchOnMain(this) {
                (sideEffects as MutableSharedFlow<SideEffectEvent>).emit(event)
            }
        }
    }

    /**
     * Modes 0 and 1: side effects are one-shot events with no replay, so an event emitted before
     * collection starts is lost.
     */
    constructor(
        initialState: S,
        dispatcher: Dispatcher,
        maxRetries: Int = 1
    ) : super() {
        this.mode = maxRetries
        baseContext = dispatcher
        stateFlow = MutableStateFlow(initialState)
        val events = MutableSharedFlow<SideEffectEvent>()
        sideEffects = events
        readOnlyState = stateFlow.asStateFlow()
        sideEffectFlow = events.asSharedFlow()
    }

    /**
     * Mode 2: side effects hold the latest ApplianceNameUpdate, starting from a default instance.
     */
    constructor(
        initialState: S,
        baseContext: AnalyticsTracker
    ) : super() {
        mode = 2
        this.baseContext = baseContext
        stateFlow = MutableStateFlow(initialState)
        val updates = MutableStateFlow(ApplianceNameUpdate())
        sideEffects = updates
        readOnlyState = stateFlow.asStateFlow()
        sideEffectFlow = updates.asStateFlow()
    }
}
