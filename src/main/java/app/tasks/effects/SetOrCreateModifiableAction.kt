/*
 * Request to edit or add an action for an appliance, or to add a reminder.
 */
package app.tasks.effects

import app.automation.CommandKind
import app.feed3.FeedAction

data class SetOrCreateModifiableAction(
    val applianceId: String?,
    val type: CommandKind
) : FeedAction()
