/*
 * Command with the target fan speed and a ProgramStateMapper for progress, addressed by the
 * overridden applianceId.
 */
package app.appliance32

import app.payments.ops.ProgramStateMapper

/**
 * Applies the fan speed setting to the appliance
 */
internal data class UpdateFanSpeedSetting2(
    override val applianceId: String,
    val fanSpeedSetting: settings.FanSpeedSetting,
    val progress: ProgramStateMapper
) : ApplianceIdCommand() {
    /**
     * Prints as UpdateFanSpeedSetting, without the 2.
     */
    override fun toString(): String =
        "UpdateFanSpeedSetting(applianceId=$applianceId, fanSpeedSetting=$fanSpeedSetting, progress=$progress)"
}
