package favorites.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.reader.FavoriteEditViewModel
import app.reader.ListItemSpec

/** The favorites state of [viewModel], collected for composition. */
@Composable
fun rememberFavoritesState(viewModel: FavoriteEditViewModel): State<ListItemSpec> = viewModel.uiState.collectAsState()
