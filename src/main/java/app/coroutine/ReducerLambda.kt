package app.coroutine

import app.appliance24.ProvisioningState
import app.scheduler.info.SchedulerInfo
import shortcut2.FavoriteSelectionViewState

/**
 * State reducers of list and rating screens, selected by [kind]; each applies [selectedIndex] to
 * the state it is given:
 * - 0: the hood filter list's pick (the hood view model of this tree keeps no selection in its
 *   state, so the state stays as it is);
 * - 2: the favorite at the index becomes the one selected (shortcut favorites);
 * - 6: the recipe's rating (recipe details);
 * - 7, 8: the recipe review's easy-to-follow and confidence ratings;
 * - 16: the scheduler's chosen preset position.
 */
class ReducerLambda(val selectedIndex: Int, val kind: Int) : (Any?) -> Any? {

    override fun invoke(state: Any?): Any? = when (kind) {
        2 -> {
            val current = state as FavoriteSelectionViewState
            current.copy(
                favorites = current.favorites.mapIndexed { index, favorite ->
                    favorite.copy(isSelected = index == selectedIndex)
                },
                saveButtonEnabled = true,
            )
        }
        6 -> (state as ProvisioningState).copy(rating = selectedIndex)
        7 -> (state as ProvisioningState).copy(easyFollowRating = selectedIndex)
        8 -> (state as ProvisioningState).copy(confidentRating = selectedIndex)
        16 -> (state as SchedulerInfo).copy(thresholdPosition = selectedIndex)
        else -> state
    }
}
