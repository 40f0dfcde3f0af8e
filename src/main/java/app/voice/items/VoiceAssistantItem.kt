package app.voice.items

/** A voice assistant as the voice assistant list shows it: whether it [isEnabled] for the household. */
data class VoiceAssistantItem(val isEnabled: Boolean)
