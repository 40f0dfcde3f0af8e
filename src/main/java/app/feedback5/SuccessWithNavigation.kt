package app.feedback5

import app.feed12.VoiceAssistantLinkingType

/**
 * Success feedback that asks for navigation to the given target.
 */
data class SuccessWithNavigation(
    val id: VoiceAssistantLinkingType
) : FeedbackEvent() {

    /** The navigation target (the same as [id]). */
    val navigationId: VoiceAssistantLinkingType
        get() = id
}
