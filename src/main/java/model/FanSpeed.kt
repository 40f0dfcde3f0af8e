package model

import app.api.TextKey
import wellbeing.AirMode
import wellbeing.ApplianceMode2
import wellbeing.FanSpeedUtils

/** Labels of an air purifier's fan speed. */
object FanSpeed {
    /** The label of [fanSpeed] in [mode]; on the Yushan line an unset speed in Smart mode reads as Auto. */
    fun labelKey(fanSpeed: ApplianceMode2, isYushan: Boolean, mode: AirMode): TextKey =
        FanSpeedUtils.resolveFanSpeed(fanSpeed, isYushan, mode)
}
