package status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import devices.DeviceConnection

/** The link to an appliance that a screen shows, and whether it is [refreshing] its state. */
class ConnectionStateHolder(val connection: DeviceConnection?) {
    val refreshing: MutableState<Boolean> = mutableStateOf(false)

    /** Asks the appliance for its state again; [refreshing] is true meanwhile. */
    suspend fun refresh() {
        val link = connection ?: return
        refreshing.value = true
        try {
            link.refresh()
        } finally {
            refreshing.value = false
        }
    }
}

/** The connection state of [connection], kept across recompositions (a new one for a new connection). */
@Composable
fun rememberConnectionState(connection: DeviceConnection?): ConnectionStateHolder =
    remember(connection) { ConnectionStateHolder(connection) }
