package handlers

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.analytics.AnalyticsTracker
import effects.NavigateEffect
import kotlin.coroutines.Continuation

/**
 * The handlers of the store's effects on a screen, told apart by [kind].
 * Kind 1 (the app's screen scaffold): [NavigateEffect] takes the screen one step back in
 * [navController]; the other effects are the screens' own to handle. The view model, tracker,
 * snackbar host and the loading and pending-action states are those of the scaffold.
 */
class AppEventHandler(
    @Suppress("unused") private val viewModel: ActionViewModel,
    private val navController: NavController?,
    @Suppress("unused") private val tracker: AnalyticsTracker,
    @Suppress("unused") private val snackbarHostState: androidx.compose.material.SnackbarHostState,
    @Suppress("unused") private val loadingState: MutableState<Any?>,
    @Suppress("unused") private val actionState: MutableState<Any?>,
    @Suppress("unused") private val continuation: Continuation<*>?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(effect: Any?) {
        if (kind == 1 && effect == NavigateEffect) navController?.popBackStack()
    }
}
