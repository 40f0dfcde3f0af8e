package app.voice

import app.effects.AppEvent

/** Voice control was turned on or off ([enabled]); the voice control screen is opened with the flag. */
data class VoiceControlEvent(val enabled: Boolean) : AppEvent
