package remote

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import appliance.RemoteAppliance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The expanded view of the remotely controlled appliances (app/ui10/TopNavBarKt.kt): the appliances
 * it shows ([store]) and the lifecycle of each appliance's screen. The shape app/ui10 uses beside
 * the remote-mode [RemoteViewModel].
 */
class RemoteViewModel2 : ViewModel() {
    val store = RemoteStore()

    /** Notes the latest lifecycle [event] of the screen of the appliance [applianceId]. */
    fun onLifecycleEvent(applianceId: String, event: Lifecycle.Event) {
        store.state.update { it.copy(lifecycle = it.lifecycle + (applianceId to event)) }
    }
}

/** Holds the expanded view's [state]. */
class RemoteStore(val state: MutableStateFlow<RemoteStoreState> = MutableStateFlow(RemoteStoreState()))

/** The expanded view's state: the appliances ([data]) and the latest lifecycle event of each appliance's screen. */
data class RemoteStoreState(
    val data: RemoteData = RemoteData(),
    val lifecycle: Map<String, Lifecycle.Event> = emptyMap(),
)

/** The data part of the state: the remote appliances. */
data class RemoteData(val appliances: RemoteAppliances = RemoteAppliances())

/** The remote appliances and whether their sensor values are shown. */
data class RemoteAppliances(
    val appliances: List<RemoteAppliance> = emptyList(),
    val showSensorValues: Boolean = false,
) {
    /** The appliance whose identifier is [id]; null when there is none. */
    fun byId(id: String): RemoteAppliance? = appliances.firstOrNull { it.identifier.value == id }
}
