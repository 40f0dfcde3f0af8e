/*
 * Immutable dehumidifier task settings that extend BaseState; function and mode share the AirMode
 * type, and only function and targetHumidity may be null.
 */
package app.task3

import app.task.BaseState
import wellbeing.AirMode
import wellbeing.ApplianceMode2
import wellbeing.ConnectionStatus
import wellbeing.OnOffState
import wellbeing.OnOffState2

data class DehumTaskProperties(
    val function: AirMode?,
    val mode: AirMode,
    val fanSpeedSetting: ApplianceMode2,
    val targetHumidity: Int?,
    val verticalSwing: OnOffState,
    val cleanAirMode: OnOffState2,
    val displayLight: ConnectionStatus
) : BaseState()
