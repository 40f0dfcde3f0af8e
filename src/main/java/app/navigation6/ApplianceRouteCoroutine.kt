package app.navigation6

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

// Effect of the country screen, restarted whenever the account flow state changes: it reads the
// latest app state; the account flow state carries no fields, so there is no route to take from it.
class ApplianceRouteCoroutine(
    @JvmField val navController: NavHostController,
    @JvmField val appState: State<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        appState.value
    }
}
