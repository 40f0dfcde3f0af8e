package app.viewmodel2

import reducers.CombinedReducer as RouterView
// The store is built with the app's AppState, which it holds as a State; the constructor names it
// through State. Its reduce step (ActionReducerCoroutine) is the one place that reads the AppState.
import app.wellbeing.reducer.State as AppState
import app.logging4.ThrottledLogger
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.ActionReducerCoroutine
import app.wellbeing.reducer.CareStoreEffect
import app.wellbeing.reducer.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import org.koin.core.context.GlobalContext

// Work runs on a single-threaded view of the default dispatcher, so actions are handled one at a time
class FlowViewModel(
    val repository: RouterView, state: AppState,
val items: ArrayList<Any>,
val tracker: ThrottledLogger
) : CoroutineScope by CoroutineScope(Dispatchers.Default.limitedParallelism(1)) {
    /**
     * Holds the latest state; getState reads it without suspending.
     */
    @JvmField
    val stateFlow: MutableStateFlow<State> = MutableStateFlow(state)
    val events: MutableSharedFlow<Any> = MutableSharedFlow()

    /** The same flow as [events], under the name the settings screens collect it by. */
    val eventFlow: MutableSharedFlow<Any>
        get() = events

    /**
     * Each action is emitted from a new coroutine on the single-thread scope; emit suspends until
     * every subscriber has taken it, because the flow has no buffer.
     * Before it is emitted, the store's reduce step ([reduceStep]) reduces it into the state and
     * starts the middlewares ([items]) with the new state.
     */
    fun onAction(action: Action2) {
        launch {
            reduceStep(action)
            events.emit(action)
        }
    }

    /** A setup event (app.setup2.SetupEvent), reduced and emitted like an action. */
    fun onAction(event: app.setup2.SetupEvent) {
        launch {
            reduceStep(event)
            events.emit(event)
        }
    }

    /**
     * The store's reduce step: an action of the app's AppState goes through ActionReducerCoroutine,
     * which reduces it (its own branches, then every slice through the root reducer [repository]),
     * starts each middleware of [items] with the new state and publishes the state. Anything else
     * only goes through the root reducer, which hands back a state it does not know as it is.
     */
    private suspend fun reduceStep(action: Any) {
        if (action is Action2 && stateFlow.value is app.care.debugmenu.AppState) {
            @Suppress("UNCHECKED_CAST")
            (ActionReducerCoroutine(this, action, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        } else {
            stateFlow.value = repository.reduce(stateFlow.value, action)
        }
    }

    /**
     * Where the middlewares that are [ActionHandler]s send their one-off output (a snackbar
     * effect, a follow-up action): the store collects it for as long as it runs and dispatches
     * each element, so an effect reaches [effects] and an action is reduced.
     */
    val middlewareOutput: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE)

    init {
        launch(start = CoroutineStart.UNDISPATCHED) { middlewareOutput.collect { dispatchEmitted(it) } }
    }

    /** What a middleware emitted, handed to the store: [dispatch] for anything but null. */
    fun dispatchEmitted(output: Any?) {
        if (output != null) dispatch(output)
    }

    /** [action] as the scan and connection result emitters hand it on: the same as [onAction]. */
    fun emit(action: Action2) = onAction(action)

    fun getState(): State {
        return stateFlow.value;
    }

    /**
     * The state as a read-only flow, for the screens to collect. Java reaches it as stateAsFlow(),
     * so that getState() stays the one call that reads the current state.
     */
    @get:JvmName("stateAsFlow")
    val state: StateFlow<State>
        get() = stateFlow

    /** The state flow under the short name that hand-compiled screens read. */
    val x: StateFlow<State>
        get() = stateFlow

    /** The events flow under the short name that hand-compiled screens read. */
    val y: MutableSharedFlow<Any>
        get() = events

    /** The latest state, read without suspending. */
    val currentState: State
        get() = stateFlow.value

    /** One-off effects for the screens (snackbars, dialogs, navigation), sent by the middlewares. */
    val effects: MutableSharedFlow<CareStoreEffect> = MutableSharedFlow()

    /**
     * Hands [action] to the store: an effect goes out to the screens on [effects], anything else is
     * reduced into the state (and handed to the middlewares) and emitted on [events] like
     * [onAction] does, from a new coroutine on the single-thread scope.
     */
    fun dispatch(action: Any) {
        launch {
            if (action is CareStoreEffect) {
                effects.emit(action)
            } else {
                reduceStep(action)
                events.emit(action)
            }
        }
    }

    /** The same as [dispatch]: the name the activities' action handlers call the store by. */
    fun update(action: Any) = dispatch(action)

    /** The same as [dispatch]: the name the Java step handlers send the store an event by. */
    fun send(action: Any) = dispatch(action)

    /** The same flow as [effects], under the name the appliance view models collect it by. */
    val effectFlow: MutableSharedFlow<CareStoreEffect>
        get() = effects

    /** This store itself, under the name the boost view model reaches it by (`actionHandler.store`). */
    val store: FlowViewModel
        get() = this

    /** The same flow as [effects], under the name the boost view model collects it by. */
    val updates: MutableSharedFlow<CareStoreEffect>
        get() = effects

    /**
     * The store itself, under the name the appliance view models send actions through
     * (`dispatcher.post(action)`).
     */
    val dispatcher: FlowViewModel
        get() = this

    /** The same as [dispatch]: hands [action] to the store. */
    fun post(action: Any) = dispatch(action)

    /** Where the store reports the errors its coroutines catch: the app's Datadog logger. */
    val errorReporter: StoreErrorReporter
        get() = StoreErrorReporter
}

/** Reports a store error to the app's Datadog logger (the one Koin holds). */
object StoreErrorReporter {
    fun report(area: FeatureArea, message: String, throwable: Throwable, attributes: Map<String, String>) {
        GlobalContext.get().get<DatadogLogger>().logErrorWithThrowable(area, message, throwable, attributes)
    }
}
