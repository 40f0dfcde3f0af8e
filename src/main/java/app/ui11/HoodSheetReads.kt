package app.ui11

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.appliance.model.Appliance
import app.brightness.HoodModel
import app.dispatch.HoodViewModel
import app.dispatch.HoodViewState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.util.WeakHashMap

private val hoodViewStates = WeakHashMap<HoodViewModel, StateFlow<HoodViewState>>()

/** The hood's turn-off dialog state, as the appliance screen reads it (one flow per view model). */
val HoodViewModel.viewState: StateFlow<HoodViewState>
    get() = synchronized(hoodViewStates) {
        hoodViewStates.getOrPut(this) {
            fun toView(state: app.dispatch.HoodState) = HoodViewState(state.isTurnOffDialogVisible, state.isTurningOff)
            state.map { toView(it) }.stateIn(viewModelScope, SharingStarted.Eagerly, toView(state.value))
        }
    }

/** The power button of the appliance screen: a running hood asks whether to turn it off. */
fun HoodViewModel.onPowerClick(appliance: Appliance, navController: NavController) {
    val hood = appliance as? HoodModel ?: return
    if (hood.isActive()) setHoodEnabled(true)
}
