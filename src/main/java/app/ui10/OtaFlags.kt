package app.ui10

import ota.ApplianceOtaState
import ota.OtaStatus

/** Whether a firmware update is ready for the appliance of [otaState] (the meatball menu's dot). */
fun isFlagSet(otaState: ApplianceOtaState?): Boolean = otaState?.status == OtaStatus.READY_TO_UPDATE
