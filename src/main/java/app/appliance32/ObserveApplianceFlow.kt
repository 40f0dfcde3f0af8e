package app.appliance32

import app.appliance15.OcpAppliance
import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.notify.FlowFactory
import app.websocket.ApplianceListState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The store flow of app.notify.FlowFactory kind 3: runs [observeAppliance] (ObserveApplianceCoroutine.kt)
 * for the action; it emits nothing.
 */
class ObserveApplianceCoroutine(
    private val action: Action2,
    private val appState: AppState,
    private val store: FlowFactory,
) : suspend (FlowCollector<Any?>) -> Unit {

    /** The form FlowFactory builds it in: the continuation goes unused. */
    constructor(action: Action2, appState: AppState, store: FlowFactory, completion: Continuation<*>?) :
        this(action, appState, store)

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        observeAppliance(action, appState, store)
    }
}

/** The selected appliance, as ObserveApplianceCoroutine.kt reads it (RvcMiddlewareSupport's currentAppliance()). */
internal val ApplianceListState.currentAppliance: Appliance?
    get() = currentAppliance()

/** An OCP appliance's id, under the name ObserveApplianceCoroutine.kt reads. */
internal val OcpAppliance.applianceId: String
    get() = id
