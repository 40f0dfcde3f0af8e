package app.assistant

import app.navigation12.VoiceProvider
import app.wellbeing.reducer.Action2

/** Store action: open the linking flow of the voice assistant [provider]. */
data class OpenVoiceLinking(val provider: VoiceProvider) : Action2

/** Builds the store action that the provider's row dispatches to start its own linking. */
fun VoiceProvider.actionFactory(): () -> Action2 = { OpenVoiceLinking(this) }
