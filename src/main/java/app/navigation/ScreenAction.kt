package app.navigation

import actions.NavigateBack
import advisor.ui.CareAdvisorViewModel

/**
 * Plain actions of the care advisor screen; [kind] selects which one runs. Kind 3 is the
 * toolbar's back press (app/navigation/ScreenContent2): it asks the store to leave the screen.
 * Other kinds do nothing.
 */
class ScreenAction(val model: CareAdvisorViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> model.appContext.onAction(NavigateBack)
            else -> Unit
        }
    }
}
