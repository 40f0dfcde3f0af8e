package app.appliance13

import app.appliance.model.ConnectionState
import app.laundry2.LaundryViewMapper
import appliance.state.LockState
import appliance.state.MelroZa

/**
 * A washing machine in the shape app/laundry2/ApplianceStateUpdater reads (CYCLE.md ruling 3): a
 * [WashingMachineModel] with its screen data and a copy with new screen data and states.
 */
interface WashingMachineModel2 : WashingMachineModel {
    val viewMapper: LaundryViewMapper

    fun copy(
        viewMapper: LaundryViewMapper = this.viewMapper,
        remoteControlState: LockState,
        careProductState: MelroZa,
        connectionState: ConnectionState,
    ): WashingMachineModel2
}
