package app.tabs

import wellbeing.AirMode
import wellbeing.ApplianceMode2
import wellbeing.ConnectionStatus
import wellbeing.OnOffState
import wellbeing.OnOffState2
import app.wellbeing.reducer.Action2

/**
 * Event emitted when the user modifies dehumidifier task settings (mode, fan speed, target humidity, etc.).
 * Carries only the properties that changed; all other fields remain null.
 */
data class OnDehumSettingsChanged(
    val internalTaskId: String,
    val function: AirMode? = null,
    val mode: AirMode? = null,
    val fanSpeedSetting: ApplianceMode2? = null,
    val targetHumidity: Int? = null,
    val verticalSwing: OnOffState? = null,
    val cleanAirMode: OnOffState2? = null,
    val displayLight: ConnectionStatus? = null
) : Action2
