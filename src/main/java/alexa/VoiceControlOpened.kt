package alexa

/** Event: the voice control screen was opened (dispatched before navigating to it). */
object VoiceControlOpened
