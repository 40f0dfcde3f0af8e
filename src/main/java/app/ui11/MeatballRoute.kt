package app.ui11

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.handlers.ActionHandlerWrapper
import app.reader.FavoriteEditViewModel

// The taste meatball destination ("tasteMeatballRoute", which the hood's and hob's menu buttons open):
// the taste appliance's meatball menu (TasteMeatballMenu).
@Composable
fun AnimatedContentScope.MeatballRoute(
    actionHandler: Any?,
    navController: NavHostController,
    favoriteEditViewModel: FavoriteEditViewModel?,
    actionHandlerWrapper: ActionHandlerWrapper?,
    snackbarHostState: SnackbarHostState,
) {
    TasteMeatballMenu(navController)
}
