package app.tasks.effects

import app.automation.ControlEvent
import app.feed3.FeedAction

/**
 * Puts an existing routine event back up for editing: carries the event and the save-button flag,
 * which the reducer copies into state unchanged (as it does for [ActionModified]).
 */
data class ActionReset(
    val action: ControlEvent,
    val isSaveButtonEnabled: Boolean
) : FeedAction()
