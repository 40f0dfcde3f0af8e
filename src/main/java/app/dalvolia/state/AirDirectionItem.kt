package app.dalvolia.state

import app.api.TextKey
import app.capabilities2.FanSpeedSetting

/**
 * The air direction control of an air conditioner: the target temperature and fan speed it is
 * shown with, whether the user may change the direction, and the note that explains why not.
 */
data class AirDirectionItem(
    val targetT: Int? = null,
    val fanSpeedSetting: FanSpeedSetting = FanSpeedSetting.NOT_SET,
    val userCollected: Boolean = true,
    val userCollectedNote: TextKey? = null,
)
