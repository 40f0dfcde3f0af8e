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
