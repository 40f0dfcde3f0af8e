package app.wellbeing.reducer

/**
 * The reset that the fridge middleware sends after each update event it hands the screens
 * (app/fridge/control/ApplianceSettingsSync.kt, `dispatchWithReset`). It is not the fridge's own
 * `app.fridge.control.ResetAction`, which stops a digital chill drinks run. No reducer takes it; it
 * declares nothing of its own.
 */
object ResetAction : Action2
