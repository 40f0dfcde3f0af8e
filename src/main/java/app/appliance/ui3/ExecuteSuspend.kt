/*
 * Prepares the session first, then collects the command channel with a Cavity collector. The
 * collector is built from the navigation controller, power flag, snackbar controller, label
 * resolver, view model and pending-navigation state.
 */
package app.appliance.ui3

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.flow.CommandChannel
import app.session.Session
import app.snackbar.SnackbarController

suspend fun executeSuspend(window: Session,
                           errorMessage: CommandChannel, clickEffect: NavController, showPower: Boolean, sharedFlow: SnackbarController, defaultPresent: LabelResolver,
                           stateCallbacks: ActionViewModel, pendingNavigation: MutableState<Any?>) {
    window.prepare()
    errorMessage.collect(Cavity(clickEffect, showPower, sharedFlow, defaultPresent, stateCallbacks, pendingNavigation))
}
