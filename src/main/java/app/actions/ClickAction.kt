/*
 * Serves as a zero-argument click callback that runs one of three navigation flows. The argument
 * order of the constructor used sets kind, and kind and all three fields are fixed from then on.
 * On invoke, kind 0 may send a close event and then pops the back stack. Kind 1 reports the
 * selected place and navigates to a route ending in its encoded name. Any other kind steps from
 * the email sign-in screen to the password screen and submits the form.
 */
package app.actions

import androidx.navigation.NavController
import android.net.Uri
import closing.CloseEvent
import credentials.SignInSubmitted
import navigation.navigateTo
import placeevents.PlaceSelected
import places.Place
import signin.SignInState
import app.actions2.ActionViewModel
import androidx.compose.runtime.MutableState

/** Click handler whose behaviour is picked by the constructor that built it. */
class ClickAction : () -> Unit {
    val kind: Int
    val viewModel: ActionViewModel
    val navController: NavController
    val state: MutableState<*>

    /**
     * The order view model, navigator, state gives kind 0, and state must then hold a Boolean or
     * invoke throws ClassCastException.
     */
    constructor(viewModel: ActionViewModel, navController: NavController, state: MutableState<*>) {
        kind = 0
        this.viewModel = viewModel
        this.navController = navController
        this.state = state
    }

    /**
     * The order navigator, view model, state gives kind 2, which the else branch handles, so state
     * must hold a SignInState.
     */
    constructor(navController: NavController, viewModel: ActionViewModel, state: MutableState<*>) {
        kind = 2
        this.navController = navController
        this.viewModel = viewModel
        this.state = state
    }

    /**
     * The order navigator, state, view model gives kind 1, where state may hold a Place or null.
     */
    constructor(navController: NavController, state: MutableState<*>, viewModel: ActionViewModel) {
        kind = 1
        this.navController = navController
        this.state = state
        this.viewModel = viewModel
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                if (state.value as Boolean) {
                    viewModel.onAction(CloseEvent)
                }
                navController.popBackStack()
            }
            1 -> {
                val place = state.value as Place?
                if (place != null) {
                    viewModel.onAction(PlaceSelected(place))
                }
                val name = (state.value as Place?)?.details?.name
                navController.navigateTo("ADD_PLACE_NAME_VIEW_ROUTE/" + Uri.encode(name))
            }
            else -> {
                // With inclusive false, the stack is popped down to the sign_in_email entry and
                // that entry is kept, so the password screen is pushed directly on top of it.
                navController.popBackStack("sign_in_email", false)
                navController.navigate("sign_in_password", null as androidx.navigation.NavOptions?)
                val form = (state.value as SignInState).form
                viewModel.onAction(SignInSubmitted(form.emailInput.email, form.passwordInput.password))
            }
        }
    }
}
