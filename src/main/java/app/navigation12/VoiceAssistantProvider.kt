package app.navigation12

/** The voice assistant providers under the name that the assistant card's handlers use. */
typealias VoiceAssistantProvider = VoiceProvider
