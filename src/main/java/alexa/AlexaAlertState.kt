package alexa

import effects.UiEffect

/** An effect of the voice assistant linking carrying its [payload] (null when it carries none). */
open class AlexaAlertState(val payload: Any? = null) : UiEffect()
