package app.screen2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.routine.TimerConfig
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.task.TaskItem
import app.tasks.flow.LifetimeContinuation
import theme.AppTheme
import app.screen2.CavityTaskCards as ScreenComposables2

// Item of the cavity list; spacing depends on the item's position in the list.
@Composable
internal fun LazyItemScope.LazyCavityItemContent(
    sortedCavities: List<TaskItem>,
    shadowType: TimerConfig,
    widthDp: LifetimeContinuation,
    timerConfig: NavController,
    instanceId: ActionViewModel,
    currentUserId: NavBackStackEntry,
    index: Int,
) {
    // Index comes from sortedCavities, but the last-item check below uses widthDp.cavities; both
    // lists must have the same length for spacing to be right.
    val fridge = sortedCavities[index]
    val defaultModifier = Modifier.padding()
    // Only the first item gets the top padding, and only while the timer is off
    val topModifier =
        if (!shadowType.isTimerEnabled && index == 0) {
            // With the timer enabled, the first item has no top padding either, same as the
            // others.
            Modifier.padding(top = AppTheme.dimensions.listTopPadding)
        } else {
            defaultModifier
        }
    // Only the last item gets lastItemSpacing; an empty list never reaches here, since there is no
    // index to render.
    val bottomPadding =
        if (index == widthDp.cavities.lastIndex) AppTheme.dimensions.lastItemSpacing else AppTheme.dimensions.itemSpacing
    // Navigating first selects the cavity in the view model so the destination sees the chosen
    // item.
    ScreenComposables2.TaskCard(
        modifier = topModifier.padding(bottom = bottomPadding),
        item = fridge,
        onNavigate = { accessPath ->
            instanceId.dispatch(CavityIntent.SelectCavity(fridge))
            timerConfig.navigate(accessPath, currentUserId)
        },
        onDismiss = { isEnabled ->
            instanceId.dispatch(CavityIntent.SetCavityState(cavity = fridge, enabled = isEnabled))
        },
    )
}
