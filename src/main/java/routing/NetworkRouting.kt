package routing

import app.setup2.SetupState

/** The SSID of the network chosen for the appliance, if any. */
fun selectedSsid(state: SetupState): String? = state.link.selectedNetwork.ssid

/** The setup showing the network list, the current screen going onto the back stack. */
fun showNetworkSelection(state: SetupState): SetupState {
    val flow = state.screenFlow
    return state.copy(
        screenFlow = flow.copy(state = screens.NetworkSelectionScreen, previousStates = flow.previousStates + flow.state)
    )
}
