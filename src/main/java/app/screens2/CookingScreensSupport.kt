package app.screens2

import app.optimistic.OptimisticUITimer
import app.optimistic.TimerState
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Add

// What CookingScreens.kt calls on the optimistic UI timer under the names it gives it.

/** Marks the timer as running (its 4000 ms window has begun). */
fun OptimisticUITimer.onTimerStarted() {
    logger.logInfo("OptimisticUITimer:: started", null, null)
    @Suppress("UNCHECKED_CAST")
    (timerState as kotlinx.coroutines.flow.MutableStateFlow<Any?>).value = TimerState.Running
}

/** Marks the timer as idle again (its window ended or it was stopped). */
fun OptimisticUITimer.onTimerFinished() {
    logger.logInfo("OptimisticUITimer:: finished", null, null)
    @Suppress("UNCHECKED_CAST")
    (timerState as kotlinx.coroutines.flow.MutableStateFlow<Any?>).value = TimerState.Idle
}

/** The favorites screen state of [viewModel], collected for composition. */
@androidx.compose.runtime.Composable
fun collectFavoriteEditState(viewModel: app.reader.FavoriteEditViewModel): androidx.compose.runtime.State<app.reader.ListItemSpec> =
    viewModel.uiState.collectAsState()

/** The favorites shown in the oven's favorites row. */
val app.reader.ListItemSpec.favoriteItems: List<app.favorite.Favorite>
    get() = favorites

/** The position of the selected favorite in [favoriteItems] (-1 when none is selected). */
val app.reader.ListItemSpec.selectedIndex: Int
    get() = favorites.indexOf(selectedFavorite)

/**
 * The oven's favorites row: a chip that opens the favorites overview ([onCuisineSelected]), one
 * chip per favorite of [cuisine] (the one at [popularKeywords] shown selected; a tap hands its
 * position to [paddingTop]) and a chip that adds a favorite ([onOpenMenu]). [innerPadding] pads
 * the row at its sides (the edit mode without edits).
 */
@androidx.compose.runtime.Composable
fun ActionRow(
    cuisine: List<app.favorite.Favorite>,
    innerPadding: Boolean,
    popularKeywords: Int,
    onCuisineSelected: () -> Unit,
    onOpenMenu: () -> Unit,
    paddingTop: (Int) -> Unit,
) {
    androidx.compose.foundation.lazy.LazyRow(
        contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = if (innerPadding) 16.dp else 0.dp),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
    ) {
        item {
            androidx.compose.material3.AssistChip(
                onClick = onCuisineSelected,
                label = {},
                leadingIcon = { androidx.compose.material3.Icon(Icons.AutoMirrored.Filled.List, contentDescription = null) },
            )
        }
        items(cuisine.size) { index ->
            androidx.compose.material3.FilterChip(
                selected = index == popularKeywords,
                onClick = { paddingTop(index) },
                label = { androidx.compose.material3.Text(cuisine[index].name) },
            )
        }
        item {
            androidx.compose.material3.AssistChip(
                onClick = onOpenMenu,
                label = {},
                leadingIcon = { androidx.compose.material3.Icon(Icons.Filled.Add, contentDescription = null) },
            )
        }
    }
}

/** The position of the cavity the state describes. */
val app.oven2.OvenCavityViewState.position: appliance.oven.CavityPosition
    get() = type

/** The favorites screen state, read by the oven screen as the favorites selection. */
val app.reader.FavoriteEditViewModel.selectionState: kotlinx.coroutines.flow.StateFlow<app.reader.ListItemSpec>
    get() = uiState

/** Loads the appliance's favorites again when [load] says they are wanted (none are loaded yet). */
fun app.reader.FavoriteEditViewModel.loadFavorites(load: Boolean) {
    if (load) reloadFavorites()
}

/** Shows each message of [messages] on [hostState] while the screen is shown. */
@androidx.compose.runtime.Composable
fun MessageSnackbarEffect(messages: app.appliance21.MessageViewModel, hostState: androidx.compose.material3.SnackbarHostState) {
    androidx.compose.runtime.LaunchedEffect(messages, hostState) {
        messages.messages.collect { hostState.showSnackbar(it) }
    }
}

/** Hands each snackbar message that [viewModel] sends (its text and type) to [onMessage] while the screen is shown. */
@androidx.compose.runtime.Composable
fun FavoriteEventsEffect(
    viewModel: app.reader.FavoriteEditViewModel,
    onMessage: suspend (String, app.snackbar.SnackbarType) -> Unit,
) {
    val handler = androidx.compose.runtime.rememberUpdatedState(onMessage)
    androidx.compose.runtime.LaunchedEffect(viewModel) {
        viewModel.sideEffects.collect { event ->
            if (event is app.snackbar.SnackbarMessage) handler.value(event.message, event.type)
        }
    }
}

/** The oven's name, shown as the cavity panel's title. */
val app.oven2.OvenExpandedViewState.title: String
    get() = ovenName

/** Whether the oven's state is still loading. */
val app.oven2.OvenExpandedViewState.isLoading: Boolean
    get() = progress

/** Whether any cavity's bottom bar is busy. */
val app.appliance21.OvenExpandedBottomViewState.isLoading: Boolean
    get() = anyCavityActive

/** Whether the oven's favorites are loading. */
val app.oven.favorites.OvenFavoritesViewState.isLoading: Boolean
    get() = progress
