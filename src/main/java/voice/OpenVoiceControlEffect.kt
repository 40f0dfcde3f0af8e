package voice

import effects.SideEffect

/** The voice control screen is to be opened. */
class OpenVoiceControlEffect : SideEffect()
