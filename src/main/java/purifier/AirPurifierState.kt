package purifier

import wellbeing.AirMode
import wellbeing.ApplianceMode2

/**
 * The settings of an air purifier that its controls show: the [mode], the Yushan line's
 * [operativeMode] (null on other lines), the [fanSpeed] and the [targetHumidity] (null when the
 * device reports none).
 */
data class AirPurifierState(
    val mode: AirMode,
    val operativeMode: AirMode? = null,
    val fanSpeed: ApplianceMode2 = ApplianceMode2.NotSet,
    val targetHumidity: Int? = null,
)
