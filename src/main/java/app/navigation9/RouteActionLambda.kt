package app.navigation9

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope

/**
 * The task detail's navigation callback (kinds 0 and 1 of [SheetRoute]): opens the route handed
 * to it.
 */
class RouteActionLambda(
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val routes: List<*>,
    private val snackbarController: SnackbarController,
    private val state: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(route: Any?): Any? {
        if (route != null) navController.navigate(route.toString())
        return Unit
    }
}
