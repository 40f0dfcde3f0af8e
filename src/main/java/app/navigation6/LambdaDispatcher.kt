package app.navigation6

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel

// Lifecycle callback of a navigation screen: when the screen is created, the view model starts
// taking its requests.
class LambdaDispatcher(
    @JvmField val actionViewModel: ActionViewModel,
    @JvmField val navController: NavHostController,
    @JvmField val appState: State<*>,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            actionViewModel.launchRequest()
        }
    }
}
