package remote

import androidx.lifecycle.ViewModel
import app.appliance.model.Appliance
import app.appliance32.UpdateTargetHumidity
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.MutableStateFlow
import purifier.UpdateVerticalSwing

/** The app store's state, read by the expanded remote through [state]. */
class RemoteHomeRepository(val store: FlowViewModel) {
    val state: MutableStateFlow<State>
        get() = store.stateFlow
}

/**
 * The view model of an air purifier's expanded remote in a routine: reads the account's appliances
 * through [homeRepository] and hands the remote's changes to the app store.
 */
class ExpandedRemoteViewModel(val store: FlowViewModel) : ViewModel() {
    val homeRepository: RemoteHomeRepository = RemoteHomeRepository(store)

    /** Sets the target humidity of [appliance] to [value] (rounded). */
    fun onTargetHumidityChange(appliance: Appliance, value: Float) {
        store.dispatch(UpdateTargetHumidity(appliance.id, Math.round(value), null, { _: Any? -> }, { it: Any? -> it }))
    }

    /** Turns the ionizer of [appliance] on or off. */
    fun onIonizerChange(appliance: Appliance, checked: Boolean) {
        store.dispatch(app.appliance32.UpdateIonizerCommand(appliance.id, checked, progress = { it: Any? -> it }))
    }

    /** Turns the safety lock of [appliance] on or off. */
    fun onSafetyLockChange(appliance: Appliance, checked: Boolean) {
        store.dispatch(app.appliance32.UpdateSafetyLock(appliance.id, checked, progress = { _: Boolean -> }))
    }

    /** Turns the louver swing of [appliance] on or off. */
    fun onGalriRixChange(appliance: Appliance, checked: Boolean) {
        store.dispatch(UpdateVerticalSwing(appliance.id, checked))
    }
}
