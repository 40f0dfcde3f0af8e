package app.analytics4

import app.appliance.model.Appliance
import app.websocket.ApplianceListState

/**
 * The appliance that the expanded view's events are about, read from [state] at each call (the
 * zone editor's handlers add its parameters to the events they send, app.commands).
 */
class ExpandedViewTracker(private val state: () -> ApplianceListState) {
    fun getAppliance(): Appliance? = state().appliance

    /** The same as [getAppliance]: the appliance shown now. */
    fun currentAppliance(): Appliance? = getAppliance()
}
