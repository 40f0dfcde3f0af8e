package purifier

import wellbeing.AirMode
import wellbeing.ApplianceMode2
import wellbeing.SwitchState

/**
 * The settings a routine action applies to an air purifier: the [mode], the Yushan line's
 * [operativeMode] (null on other lines), the [fanSpeed], the [targetHumidity] (null when none is
 * set) and the louver swing ([galriRix]).
 */
data class AirPurifierSettings(
    val mode: AirMode,
    val operativeMode: AirMode? = null,
    val fanSpeed: ApplianceMode2 = ApplianceMode2.NotSet,
    val targetHumidity: Int? = null,
    val galriRix: SwitchState = SwitchState.Off,
)
