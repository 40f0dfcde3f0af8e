package effects

import app.wellbeing.reducer.CareStoreEffect

/**
 * The effect that asks the screen holding it to leave: the account screens, on seeing it among the
 * store's effects, clear focus and go back (app.account.CountryCheckCoroutine).
 */
object NavigateEffect : CareStoreEffect
