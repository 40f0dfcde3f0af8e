package app.ui11

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.appliance.nav2.ComposableRouteHandler
import app.handlers.ActionHandlerWrapper
import app.reader.FavoriteEditViewModel

// The taste meatball destination: the appliance's options menu, composed through
// ComposableRouteHandler for the current back stack entry (its menu screen, id 0).
@Composable
fun AnimatedContentScope.MeatballRoute(
    actionHandler: Any?,
    navController: NavHostController,
    favoriteEditViewModel: FavoriteEditViewModel?,
    actionHandlerWrapper: ActionHandlerWrapper?,
    snackbarHostState: SnackbarHostState,
) {
    val entry = navController.currentBackStackEntry ?: return
    ComposableRouteHandler(navController, 0).invoke(this, entry, currentComposer, 0)
}
