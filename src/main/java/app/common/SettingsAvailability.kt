package app.common

import ota.ApplianceOtaState

/**
 * Whether an appliance's settings may be opened while [otaState] is its firmware update state. The
 * update state of this version carries no status that blocks them, so they always may.
 */
fun isSettingsAvailable(otaState: ApplianceOtaState?): Boolean = true
