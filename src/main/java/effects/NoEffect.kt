package effects

import app.wellbeing.reducer.CareStoreEffect

/**
 * The effect a screen holds before the app store has sent it any: the initial value when a
 * screen collects the store's effects as state. It asks the screen to do nothing.
 */
object NoEffect : CareStoreEffect
