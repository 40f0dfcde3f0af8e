package care.appliance.dryer

import app.appliance.model.ApplianceType
import app.commands.ConnectionData
import app.laundry2.LaundryCareResources
import appliance.state.LockState

/** The tumble dryer's care model (app/laundry2/ProgramFactory.kt builds it; see [LaundryCareResources]). */
internal class CareTumbleDryerResources(
    appliancePNC: String,
    uiStateCreator: Any,
    stateMachineCreator: Any,
    applianceType: ApplianceType,
    remoteControlState: LockState,
    componentData: TumbleDryerComponentData,
    applianceController: Any?,
    notificationCodes: List<*>,
    stateMachineValid: Boolean,
    productImageUrl: String?,
    applianceState: ConnectionData,
) : LaundryCareResources(
    appliancePNC, uiStateCreator, stateMachineCreator, applianceType, remoteControlState, componentData,
    applianceController, notificationCodes, stateMachineValid, productImageUrl, applianceState,
) {
    /** The dryer's cycle data. */
    val data: TumbleDryerComponentData = componentData
}
