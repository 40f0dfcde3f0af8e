package app.sync.flow

import app.automation.CommandKind
import app.feed3.FeedAction
import wellbeing.AirMode
import wellbeing.ApplianceMode2
import wellbeing.ConnectionStatus
import wellbeing.OnOffState
import wellbeing.OnOffState2
import wellbeing.RunState2
import wellbeing.WellbeingDehumidifier

/**
 * Every field left null leaves the matching property of the pending action unchanged.
 */
data class OnDehumidifierActionChanged(
    val dehumidifier: WellbeingDehumidifier,
    // Optional icon of the action. Null means: do not change.
    val icon: String? = null,
    // Optional kind for the action. Null means: do not change.
    val type: CommandKind? = null,
    val title: String? = null,
    val pushNotification: String? = null,
    // ActionProperties
    val function: AirMode? = null,
    val mode: AirMode? = null,
    val power: RunState2? = null,
    val fanSpeedSetting: ApplianceMode2? = null,
    val targetHumidity: Int? = null,
    val verticalSwing: OnOffState? = null,
    val cleanAirMode: OnOffState2? = null,
    val displayLight: ConnectionStatus? = null,
    // Optional continuous mode. Null means: do not change.
    val continuousMode: wellbeing.SwitchState? = null
) : FeedAction()
