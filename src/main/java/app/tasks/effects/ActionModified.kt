/*
 * Feed action whose edited event and save flag the reducer stores unchanged.
 */
package app.tasks.effects

import app.automation.ControlEvent
import app.feed3.FeedAction

data class ActionModified(
    val action: ControlEvent,
    val isSaveButtonEnabled: Boolean
) : FeedAction()
