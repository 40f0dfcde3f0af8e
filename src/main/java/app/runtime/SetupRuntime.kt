package app.runtime

import app.connectivity3.networkData
import app.setup2.SetupState
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The app's dependency container. */
fun currentHealthState(): Koin = GlobalContext.get()

/** Whether the setup waits for the phone's Wi-Fi to confirm the network before it goes on. */
fun needsNetworkConfirmation(state: SetupState): Boolean = state.screenFlow.isWaitingForWifiConnectivity

/** Whether the phone was moved to the appliance's own network and has to switch back. */
fun needsNetworkSwitch(state: SetupState): Boolean = state.networkData.applianceNetwork != null
