package app.voice

import app.navigation12.VoiceSetting

/**
 * The store's slice for the voice assistants: one setting per assistant the app can link (Alexa,
 * Google ...), which the voice control screen lists and looks up by provider.
 */
data class VoiceControlState(val list: List<VoiceSetting> = emptyList())
