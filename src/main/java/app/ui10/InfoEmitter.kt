package app.ui10

import kotlinx.coroutines.flow.FlowCollector
import wifi.state.WifiNetworkInfo

/** Emits the network the setup shows the user, when there is one. */
suspend fun FlowCollector<Any?>.emitInfo(info: WifiNetworkInfo?) {
    if (info != null) emit(info)
}
