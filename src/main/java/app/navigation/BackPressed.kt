package app.navigation

import app.wellbeing.reducer.Action2

/** The user went back from a store screen (TaskEffectHandler: the profile screens' back step). */
object BackPressed : Action2
