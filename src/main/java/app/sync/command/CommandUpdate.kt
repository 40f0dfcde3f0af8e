package app.sync.command

import app.automation.CommandKind
import app.capabilities2.WellbeingAc
import app.feed3.FeedAction
import wellbeing.RunState2

/**
 * A change to the pending routine action of an air conditioner: its start or stop [kind] and the
 * run state it asks for. A field left null leaves the pending action's value unchanged.
 */
data class CommandUpdate(
    val appliance: WellbeingAc,
    val kind: CommandKind? = null,
    val requestModel: RunState2? = null,
) : FeedAction()
