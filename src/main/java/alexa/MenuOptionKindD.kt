package alexa

import effects.UiEffect

/** An effect of the voice assistant linking (a type its callers only check for). */
open class MenuOptionKindD : UiEffect()
