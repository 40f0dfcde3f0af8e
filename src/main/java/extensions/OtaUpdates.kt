package extensions

import ota.ApplianceOtaState
import ota.OtaStatus

/** Whether the appliance's firmware update is ready to be installed. */
fun ApplianceOtaState.isUpdateAvailable(): Boolean = status == OtaStatus.READY_TO_UPDATE
