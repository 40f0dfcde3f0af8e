package app.norterex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.appliance.model.Appliance
import app.appliance.model.ConnectionState

/** The view model of the remote control screen: whether the appliance can be controlled remotely. */
class NorteRexViewModel : ViewModel() {
    @JvmField
    val state: MutableState<NorteRexViewState> = mutableStateOf(NorteRexViewState())

    /** The state for [appliance]: remote control is enabled while the appliance is connected. */
    fun buildState(appliance: Appliance): NorteRexViewState =
        NorteRexViewState(remoteControlEnabled = appliance.connectionState == ConnectionState.Connected)
}
