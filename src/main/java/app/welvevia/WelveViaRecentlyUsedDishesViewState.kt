/*
 * Holds what the recently used dishes screen renders: loading flag, dishes and empty state.
 */
package app.welvevia

import app.di.lambdas.EmptyCard

data class WelveViaRecentlyUsedDishesViewState(
    val progress: Boolean,
    val headline: String,
    val recentlyUsedDishes: List<RecentlyUsedDishState>,
    val emptyCard: EmptyCard,
    val isEmpty: Boolean
)
