/*
 * An effect handler that runs as one of three variants, picked by the constructor and stored in
 * kind. createFlow switches on kind, casts the state to the type that variant expects, and wraps
 * the matching coroutine in a SuspendDispatcher. Each coroutine receives this module and reads
 * source, lazyState and holder from it. Those fields are typed Any, so each coroutine casts them
 * back, and a module used with the wrong variant fails at that cast.
 */
package app.errorreport

import kotlinx.coroutines.flow.MutableSharedFlow
import app.appliance.ApplianceService
import app.zallemex.SuspendDispatcher2 as SuspendDispatcher
import app.care.debugmenu.AppState
import app.caredata.CareDataSource
import app.feedback4.FeedbackSendCoroutine as CareEffectCoroutine
import app.carefeedback.CareDependencyInitializer
import app.caresetup.SetupDependencyInitializer
import app.carestate.CareStateHolder
import app.connectivity2.FeatureToggleManager
import app.dependencies.DependencyInitializer
import app.events.Event
import app.progress2.ApplianceCommand
import app.progress2.LoadApplianceCoroutine
import app.progress2.LoadSolroNix
import app.progress2.NavigationCoroutine
import app.progress2.PauseStateCoroutine
import app.progress2.SendPushEffectCoroutine
import app.progress2.ShouldNavigateToPushInterstitial
import app.setup2.ApplianceState4 as ApplianceState
import app.websocket.ConnectRequest
import app.websocket.ConnectionParams
import app.wellbeing.reducer.Action2 as Action
import app.wellbeing.reducer.EffectHandler2 as EffectHandler
import app.wellbeing.reducer.RetryComplete
import app.wellbeing.reducer.State
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.core.component.KoinComponent

class ErrorReportingModule : EffectHandler, KoinComponent {

    // Selects which handler variant this instance runs as; set by the constructor used
    val kind: Int

    /**
     * Holds the constructor argument: an ApplianceService for kind 0, an Event for kind 1, or a
     * CareDataSource for kind 2.
     */
    val source: Any

    /**
     * A FeatureToggleManager for kind 0 and a CareStateHolder for kind 1. For kind 2 it is a Lazy,
     * which readers must unwrap through value.
     */
    val lazyState: Any

    /**
     * Always a synchronized Lazy, so its initializer runs once, on the first read of value.
     */
    val holder: Any

    constructor(source: ApplianceService, lazyState: FeatureToggleManager) {
        kind = 0
        this.source = source
        this.lazyState = lazyState
        // The initializer only gets a reference here; it runs on the first access to holder.value,
        // after construction has finished.
        holder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInitializer(this, 3))
    }

    constructor(source: Event) {
        kind = 1
        this.source = source
        lazyState = CareStateHolder()
        holder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, CareDependencyInitializer(this, 28))
    }

    constructor(source: CareDataSource) {
        kind = 2
        this.source = source
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        // Both lazies share one thread-safety mode and one initializer type, and differ only in
        // the integer argument.
        holder = lazy(mode, SetupDependencyInitializer(this, 28))
        lazyState = lazy(mode, SetupDependencyInitializer(this, 29))
    }

    /**
     * Emits the command, suspends for 500 ms, then emits RetryComplete, so subscribers see the
     * pair in that order at least half a second apart.
     */
    suspend fun retryWithDelay(channel: MutableSharedFlow<Action>, action: ApplianceCommand) {
        channel.emit(action)
        delay(500L)
        channel.emit(RetryComplete)
    }

    override suspend fun createFlow(state: State, action: Action, channel: MutableSharedFlow<Action>): Flow<Any> {
        return when (kind) {
            0 -> {
                // Throws ClassCastException if a kind-0 module is given any state other than
                // ApplianceState.
                val applianceState = state as ApplianceState
                SuspendDispatcher { ApplianceErrorReporter(action, this@ErrorReportingModule, applianceState)(this) }
            }

            1 -> {
                val appState = state as AppState
                // Routes by action type; any action not listed yields an empty flow, so it
                // triggers no effect.
                when (action) {
                    is LoadSolroNix -> SuspendDispatcher {
                        LoadApplianceCoroutine(this@ErrorReportingModule, action)(this)
                    }

                    is ConnectionParams -> SuspendDispatcher {
                        PauseStateCoroutine(appState, this@ErrorReportingModule)(this)
                    }

                    is ConnectRequest -> SuspendDispatcher {
                        SendPushEffectCoroutine(
                            appState,
                            this@ErrorReportingModule,
                            action
                        )(this)
                    }

                    is ShouldNavigateToPushInterstitial -> SuspendDispatcher {
                        // NavigationCoroutine alone among these also gets the channel, so it can
                        // emit actions back into it.
                        NavigationCoroutine(
                            action,
                            channel,
                            this@ErrorReportingModule,
                            appState
                        )(this)
                    }

                    else -> emptyFlow<Any>()
                }
            }

            else -> {
                // Since kind is only ever set to 0, 1 or 2, this branch is kind 2, which sends
                // every action to CareEffectCoroutine.
                val appState = state as AppState
                SuspendDispatcher {
                    CareEffectCoroutine(action, channel, this@ErrorReportingModule, appState)(this)
                }
            }
        }
    }
}
