package app.appliance27

import app.appliance13.ApplianceModel
import appliance.clean.DelayStartSetting

/**
 * The input of the lower temperature use cases: the appliance, the temperature to switch its
 * program to (null to resume the program as it is) and the delayed start the user had chosen, if any.
 */
data class ChangeProgramTemperatureParams(
    val applianceModel: ApplianceModel,
    val temperature: String?,
    val delayStart: DelayStartSetting?,
) {
    /** The appliance; the same as [applianceModel]. */
    val appliance: ApplianceModel get() = applianceModel

    /** The delayed start to apply instead of starting at once; the same as [delayStart]. */
    val delayStartInput: DelayStartSetting? get() = delayStart
}
