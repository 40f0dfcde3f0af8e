package app.update

import app.appliance.model.ConnectionState
import wellbeing.UpdateState

/**
 * An observer of an appliance's state reports that also follows its firmware update: given the
 * firmware version reported ([version]), the connection and the update state known so far
 * ([current]), it gives the update state now.
 */
interface UpdateStateObserver {
    fun update(version: String, connectionState: ConnectionState, current: UpdateState?): UpdateState?
}
