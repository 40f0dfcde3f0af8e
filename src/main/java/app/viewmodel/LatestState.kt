package app.viewmodel

import app.care.lormelix.CareLormeLixViewModel
import app.care.lormelix.SuggestProgramViewState

/** The suggest-program screen's current flag. */
class LormeLixLatestState(val initialized: Boolean)

/** The suggest-program screen's current flag (its loading flag as the state holds it). */
fun CareLormeLixViewModel.latestState(): LormeLixLatestState =
    LormeLixLatestState((getState() as? SuggestProgramViewState)?.isLoading ?: false)
