package app.screens2

import app.voice.VoiceControlState
import app.wellbeing.reducer.State

/**
 * The voice assistants whose instructions the voice instructions screen (voiceProviderScreen) and
 * its route (voiceInstructionsViewRoute/{providerId}, app.navigation4.ComposeLambda kind 6) show:
 * the ones that the voice control screen lists ([pushSettingState]: the store's list, or, while it
 * holds none, one setting per assistant for this app in the region of the session's country).
 */
val State.voiceInstructionSettings: VoiceControlState
    get() = VoiceControlState(pushSettingState.items)
