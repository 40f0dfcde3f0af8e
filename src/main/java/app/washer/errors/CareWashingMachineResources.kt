package app.washer.errors

import app.appliance.model.ApplianceType
import app.commands.ConnectionData
import app.laundry2.LaundryCareResources
import appliance.state.LockState

/** The washing machine's care model (app/laundry2/ProgramFactory.kt builds it; see [LaundryCareResources]). */
class CareWashingMachineResources(
    appliancePNC: String,
    uiStateCreator: Any,
    stateMachineCreator: Any,
    applianceType: ApplianceType,
    remoteControlState: LockState,
    componentData: WashingMachineComponentData,
    applianceController: Any?,
    notificationCodes: List<*>,
    stateMachineValid: Boolean,
    productImageUrl: String?,
    applianceState: ConnectionData,
    /** The program the machine reports is one of the known program ids. */
    val isKnownProgram: Boolean,
) : LaundryCareResources(
    appliancePNC, uiStateCreator, stateMachineCreator, applianceType, remoteControlState, componentData,
    applianceController, notificationCodes, stateMachineValid, productImageUrl, applianceState,
) {
    /** The machine's cycle data. */
    val data: WashingMachineComponentData = componentData
}
