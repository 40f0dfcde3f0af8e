package alexa

import effects.UiEffect

/** An effect of the voice assistant linking (a type its callers only check for, CYCLE.md ruling 5). */
open class MenuOptionKindD : UiEffect()
