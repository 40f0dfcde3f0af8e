package app.sync.fan

import app.automation.CommandKind
import app.feed3.FeedAction
import wellbeing.ApplianceValueItem
import wellbeing.FanMode

/**
 * A change to the pending routine action of a fan appliance: its start or stop [kind] and the fan
 * mode it asks for. A field left null leaves the pending action's value unchanged.
 */
data class ApplianceFanCommand(
    val appliance: ApplianceValueItem,
    val kind: CommandKind? = null,
    val fanMode: FanMode? = null,
) : FeedAction()
