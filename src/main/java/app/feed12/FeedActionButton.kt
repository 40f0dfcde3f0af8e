package app.feed12

/**
 * The id selects which linking action the button triggers.
 */
data class FeedActionButton(val id: VoiceAssistantLinkingType, val title: String, val buttonMode: FeedButtonMode)
