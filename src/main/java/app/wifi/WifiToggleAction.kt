package app.wifi

import androidx.compose.runtime.MutableState
import app.flow.ActionChannel

/** Puts a flip of the Wi-Fi switch into [wifiState] (kind 13: the Wi-Fi always-on switch, for [channel]). */
class WifiToggleAction(
    private val channel: ActionChannel,
    private val wifiState: MutableState<*>,
    private val kind: Int,
) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Boolean) {
        (wifiState as MutableState<Boolean>).value = checked
    }
}
