package app.appliance14

import app.care.debugmenu.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One stage of the detail screen's refresh ([ApplianceRefreshCoroutine]) over the app's store:
 * kind 0 turns each store state into the screen's appliance ([applianceId], null while the list
 * holds none); kind 1 turns that appliance into whether it is present.
 */
class ApplianceFlow(
    private val source: Flow<Any?>,
    val repository: ApplianceStore,
    val applianceId: String,
    val kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            collector.emit(
                when (kind) {
                    0 -> (value as? AppState)?.coreState?.coreState?.findState(applianceId)
                    else -> value != null
                }
            )
        }
    }
}

/**
 * The last stage of the refresh: hands a true presence value on to [target] (the view model's
 * dispatcher), so the screen acts once its appliance is there; false is dropped. [kind] is the
 * build's case number (2).
 */
class ApplianceCollector(
    private val target: FlowCollector<Any?>,
    val repository: ApplianceStore,
    val applianceId: String,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == true) target.emit(value)
    }
}
