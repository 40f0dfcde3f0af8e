/*
 * Turns feed clicks into feedback events, returning navigation to voice assistant linking for a
 * single notification action and NoAction for everything else.
 */
package app.voice.routing

import app.feed12.FeedActionButton
import app.feed12.FeedItem
import app.feed12.VoiceAssistantLinkingType
import app.feedback5.ButtonClickHandler
import app.feedback5.FeedbackEvent
import app.feedback5.NoAction
import app.feedback5.SuccessWithNavigation

/**
 * Opens the Google voice assistant linking flow for the
 * `mass_notification_free_your_hands` notification; any other item does nothing.
 */
object VoiceAssistantNotificationRouter : ButtonClickHandler {

    override suspend fun handleButtonClick(action: FeedActionButton, item: FeedItem): FeedbackEvent {
        // Only item.action is checked and the pressed button is ignored, so every button on that
        // item leads to the same navigation.
        return if (item.action == "mass_notification_free_your_hands") {
            SuccessWithNavigation(VoiceAssistantLinkingType.GOOGLE_VOICE_ASSISTANT_LINKING)
        } else {
            NoAction
        }
    }

    /**
     * Item clicks never navigate, whatever the item is.
     */
    override suspend fun handleItemClick(item: FeedItem): FeedbackEvent = NoAction
}
