package app.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import app.auth2.AuthRepository
import app.connectivity2.ConnectivityChecker
import app.connectivity2.FeatureToggleListener
import app.care.debugmenu.AppState

/**
 * Runs a connectivity check unless reporting is disabled, then resets the network data providers.
 *
 * @property owner The outer instance.
 * @property state The current application state.
 */
class CacheClearer(private val owner: AuthFlowDispatcher, private val state: AppState) : suspend (FlowCollector<Any>) -> Unit {

    /** The form the Java dispatcher builds it in, with a continuation it does not use. */
    constructor(owner: AuthFlowDispatcher, state: AppState, completion: Continuation<*>?) : this(owner, state)

    /** As a flow block: the collector gets nothing. */
    override suspend fun invoke(emitter: FlowCollector<Any>) = invoke()

    /** Resets every registered network data provider. */
    suspend operator fun invoke() {
        val connResReportingDisabled = state.connectivity.reportingDisabled
        // Only an explicit false runs the check; a null reporting flag skips it like true.
        if (connResReportingDisabled == false) {
            (owner.store as ConnectivityChecker).runCheckWithFlag(false)
        }
        val networkDataChunkCache = owner.client
        val sessionId = (owner.source as AuthRepository).getSessionId()
        // Null entries in the provider map are skipped rather than reset.
        for (networkDataChunkListener in networkDataChunkCache.providers.values) {
            (networkDataChunkListener as FeatureToggleListener?)?.onReset()
        }
    }
}
