package app.feed12

/**
 * What a feed card button leads to: linking a voice assistant, starting assisted cooking, or an
 * answer to a learning-mode suggestion.
 */
enum class VoiceAssistantLinkingType {
    GOOGLE_VOICE_ASSISTANT_LINKING,
    AMAZON_ALEXA_LINKING,
    GET_STARTED_ASSISTED_COOKING,
    ACCEPT_SUGGESTION_BUTTON_ID,
    REJECT_SUGGESTION_BUTTON_ID,
    CONTINUE_LEARNING_MODE_BUTTON_ID,
    WEIGHT_GUIDE
}
