package app.dishwasher

import app.connectivity2.LabelResolver
import app.navigation12.VoiceProviderInstruction
import app.navigation12.VoiceSetting
import app.navigation12.productInstructions

/** The dishwasher's voice commands for this assistant (no command list given yet; see app.navigation12.VoiceInstructions). */
fun VoiceSetting.dwInstructions(labels: LabelResolver, voiceAssistant: String): VoiceProviderInstruction =
    productInstructions("SelectProduct_Dishwasher", labels, voiceAssistant)
