package app.core2

import app.wellbeing.reducer.CareStoreEffect

/**
 * Told to the screens when the user manual's fetch brought back no manual (CommandDispatchCoroutine),
 * so that they can say that none is available.
 */
object ShowUserManualEffect : CareStoreEffect
