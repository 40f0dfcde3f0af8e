package app.appliance.operating

import app.appliance.model.ConnectionState
import appliance.state.MelroZa

/**
 * The operating state of a care appliance: its status, its connection and whether the connection
 * reports an issue.
 */
data class OperatingState(
    val status: MelroZa,
    val connectionState: ConnectionState,
    val hasConnectionIssue: Boolean,
) {
    /** Off: the appliance reports itself switched off. */
    fun isOff(): Boolean = status == MelroZa.Offline

    /** Inactive: off, or in no known state. */
    fun isInactive(): Boolean = status == MelroZa.Offline || status == MelroZa.Unknown

    fun isActive(): Boolean = !isInactive()
}
