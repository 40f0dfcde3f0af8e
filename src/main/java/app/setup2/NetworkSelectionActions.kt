package app.setup2

import app.appliance.model2.WifiNetwork
import app.errors2.ErrorInfo

/** The user chose a network the phone has not saved. */
object NewNetworkSelected : SetupEvent()

/** Connect the appliance to [network]; [error] is the error of an earlier try, if any. */
data class ConnectNetwork(val network: WifiNetwork?, val error: ErrorInfo? = null) : SetupCommand()
