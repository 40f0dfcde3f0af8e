/*
 * Answers a button click on a feed item with a navigation event to the linking type given at
 * construction, and answers an item click with no feedback.
 */
package app.feedback5

import app.feed12.FeedActionButton
import app.feed12.FeedItem
import app.feed12.VoiceAssistantLinkingType

class ButtonClickNavigator(
    private val buttonId: VoiceAssistantLinkingType
) : ButtonClickHandler {

    override suspend fun handleButtonClick(button: FeedActionButton, item: FeedItem): FeedbackEvent {
        return SuccessWithNavigation(buttonId)
    }

    override suspend fun handleItemClick(item: FeedItem): FeedbackEvent {
        return NoFeedback
    }
}
