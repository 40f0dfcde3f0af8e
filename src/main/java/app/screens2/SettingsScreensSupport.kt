package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.snackbar.SnackbarType
import favourites.SaveFavouriteViewModel

/** Shows each error of [viewModel] through [onError] while the screen is shown. */
@Composable
fun ObserveFavouriteErrors(viewModel: SaveFavouriteViewModel, onError: suspend (String, SnackbarType) -> Unit) {
    LaunchedEffect(viewModel) {
        viewModel.errors.collect { onError(it.message, it.type) }
    }
}
