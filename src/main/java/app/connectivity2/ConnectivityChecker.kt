/*
 * Emits at most one app-start trace start and one trace end through the event sink, using two
 * one-shot flags guarded by a mutex. The first runCheck() call starts the trace. The next call
 * ends it through navigate (the endTrace alias) with isOnline false, and runCheck(isOnline) ends
 * it with the given value. Each path picks the federation event when the flag cache reports it
 * enabled. Taking the second check also sets the first flag, so an end that comes first keeps any
 * later start from happening.
 */
package app.connectivity2

import app.analytics5.AnalyticsEvents
import app.connectivity2.endTrace as navigate
import app.connectivity2.TraceDispatcher as ActionSink
import coroutine.FederationApiFlagCache
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ConnectivityChecker(
    val eventSink: ActionSink,
    val federationFlagCache: FederationApiFlagCache
) {

    private var first = false
    private var second = false
    /**
     * Serialises the read and set of first and second, so two concurrent callers cannot both win
     * the same check.
     */
    private val mutex = Mutex()

    // true only for the first caller
    suspend fun tryAcquireFirstCheck(): Boolean {
        return mutex.withLock {
            if (first)
                return false
            first = true
            true
        }
    }

    // true only for the first caller; also marks the first check as taken
    suspend fun tryAcquireSecondCheck(): Boolean {
        return mutex.withLock {
            if (second)
                return false
            first = true
            second = true
            true
        }
    }

    suspend fun runCheck(){
        if (tryAcquireFirstCheck()){
            if (federationFlagCache.isEnabled()){
                eventSink.startTrace(AnalyticsEvents.ANALYTICS_LOAD_APP_START_FEDERATION,null)
            }
            else {
                eventSink.startTrace(AnalyticsEvents.ANALYTICS_LOAD_APP_START,null)
            }
            return
        }

        // A third or later call returns here, because the first flag is already taken and the
        // second is too.
        if (!tryAcquireSecondCheck())
            return

        if (federationFlagCache.isEnabled()){
            eventSink.navigate(AnalyticsEvents.ANALYTICS_LOAD_APP_START_FEDERATION,null, false)
        }
        else {
            eventSink.navigate(AnalyticsEvents.ANALYTICS_LOAD_APP_START,null, false)
        }
    }

    /** The check with a known online state; the same as [runCheck] with [flag]. */
    suspend fun runCheckWithFlag(flag: Boolean) = runCheck(flag)

    /**
     * Skips the start trace entirely, and once this call has run, any later runCheck() call does
     * nothing.
     */
    suspend fun runCheck(isOnline: Boolean){
        if (!tryAcquireSecondCheck())
            return
        if (federationFlagCache.isEnabled()){
            eventSink.navigate(AnalyticsEvents.ANALYTICS_LOAD_APP_START_FEDERATION,null, isOnline)
        }
        else {
            eventSink.navigate(AnalyticsEvents.ANALYTICS_LOAD_APP_START,null, isOnline)
        }
    }

}
