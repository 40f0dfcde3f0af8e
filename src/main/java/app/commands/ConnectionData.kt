package app.commands

import app.appliance.model.ConnectionState
import appliance.state.MelroZa

/**
 * One snapshot of an appliance's connection as the command mappers and care resources read it:
 * the connection state, the reported appliance state and the status-on flag, all computed from the
 * same components (app/laundry2/ProgramFactory.kt builds it).
 *
 * Left out: hasTimeLeft(), isWifiOn() and isPelnoTroEnabled(), which
 * app/dishwasher/CareDishwasherResources.kt reads: the snapshot that the tree builds carries no
 * remaining time, Wi-Fi or eco-meter data.
 */
data class ConnectionData(
    val connectionState: ConnectionState,
    val status: MelroZa,
    val isMelroZaOn: Boolean,
) {
    /** True while the appliance is connected to the cloud (not disconnected, connecting or updating). */
    fun isConnected(): Boolean = connectionState == ConnectionState.Connected
}
