package app.effects

import androidx.navigation.NavController
import app.viewmodel2.FlowViewModel

/**
 * Hands a notification's [effect] to the app state holder [state] when the notification has no
 * screen of its own to navigate to ([navController] stays where it is). A null effect does nothing.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun EffectStateDispatcher(state: FlowViewModel, navController: NavController, effect: Any?) {
    if (effect != null) state.dispatch(effect)
}
