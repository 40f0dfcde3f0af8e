package app.navigation9

import app.navigation5.CollectShortcutTargets
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.reader.FavoriteEditViewModel
import app.screens2.FavoriteEventsEffect
import app.snackbar.SnackbarController
import favorites.compose.rememberFavoritesState

/*
 * Adapter (not first-commit code): the favorite destinations of AppNavGraph (event, create,
 * update, saved, program and shortcut) share the favorite view model the graph hands in; the
 * overview shows the tree's app.ui10.FavoritesScreens.FavoritesScreen (RemoteScreenLambda kind 6).
 * This one loads the appliance's favorites, lists them by name and shows the view model's
 * messages in the snackbar; a tap on a favorite is the tree's favorite card click
 * (app.ui4.ClickHandler kind 19): the favorite is selected and its edit screen opens
 * ("ToFavoriteUpdateScreen/{applianceId}/{favoriteId}").
 */
@Composable
internal fun FavoriteRouteScreen(
    navController: NavHostController,
    viewModel: FavoriteEditViewModel,
    snackbarController: SnackbarController?,
) {
    val state by rememberFavoritesState(viewModel)
    LaunchedEffect(viewModel) { viewModel.reloadFavorites() }
    FavoriteEventsEffect(viewModel) { message, type -> snackbarController?.show(type, message) }
    CollectShortcutTargets(navController)
    LazyColumn {
        items(state.favorites) { favorite ->
            Text(
                text = favorite.name,
                modifier = Modifier.clickable { app.ui4.ClickHandler(19, viewModel, favorite).invoke() },
            )
        }
    }
}
