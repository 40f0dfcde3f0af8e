package app.lifecycle

import app.wellbeing.reducer.Action2

/** A screen of the store was opened (TaskEffectHandler: the Tasks tab's and the search screen's first step). */
object ScreenOpened : Action2
