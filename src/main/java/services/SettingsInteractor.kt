package services

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.snackbar.SnackbarController
import effects.NavigateEffect
import presentation.SideEffectEvent

/**
 * What an appliance settings screen does with the one-off effects it is sent: those of its own
 * view model ([handleEffect]) and those of the store ([observe]).
 */
open class SettingsInteractor {
    /**
     * An effect of the settings screen's view model: an open snackbar is closed, since the effect
     * follows a newer change. [settingsChanged] is the screen's flag of unsaved changes, which the
     * screen itself sets.
     */
    open fun handleEffect(
        effect: SideEffectEvent,
        snackbarController: SnackbarController,
        navController: NavController,
        settingsChanged: MutableState<Boolean>,
    ) {
        snackbarController.dismissSnackbar()
    }

    /**
     * Follows the store's effects while the screen is shown: the effect that asks the screen to
     * leave ([NavigateEffect]) closes any snackbar and goes back.
     */
    open suspend fun observe(viewModel: ActionViewModel, navController: NavController, snackbarController: SnackbarController) {
        viewModel.store.effects.collect { effect ->
            if (effect == NavigateEffect) {
                snackbarController.dismissSnackbar()
                navController.popBackStack()
            }
        }
    }
}
