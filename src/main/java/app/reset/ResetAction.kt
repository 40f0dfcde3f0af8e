package app.reset

import app.wellbeing.reducer.Action2

/** Seen only in a type check (app/recipe/AttestEffectHandler.kt); it declares nothing of its own. */
class ResetAction : Action2
