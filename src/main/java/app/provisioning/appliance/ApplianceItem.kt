package app.provisioning.appliance

import app.appliance.model.ConnectionState
import wellbeing.UpdateState

/**
 * A stored provisioning appliance whose firmware update the app follows: from the firmware
 * version and connection state the appliance reports now, it tells which update state to show.
 *
 * The versions of the code name the one operation [resolveUpdateState] or [updateState]; a kind
 * overrides one of them, the other hands on to it.
 */
interface ApplianceItem {

    /**
     * The update state to show, given the reported [firmwareVersion] and [connectionState] and the
     * state shown so far ([currentState]); null when no state is to be shown.
     */
    fun resolveUpdateState(
        firmwareVersion: String?,
        connectionState: ConnectionState,
        currentState: UpdateState?,
    ): UpdateState? = updateState(firmwareVersion, connectionState, currentState)

    /** The same as [resolveUpdateState]. */
    fun updateState(
        firmwareVersion: String?,
        connectionState: ConnectionState,
        currentState: UpdateState?,
    ): UpdateState? = resolveUpdateState(firmwareVersion, connectionState, currentState)
}
