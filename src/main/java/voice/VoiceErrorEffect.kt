package voice

import effects.SideEffect

/** The voice control failed with [error]. */
class VoiceErrorEffect(val error: Throwable?) : SideEffect()
