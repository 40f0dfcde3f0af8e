package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.di.lambdas.EmptyCard
import app.ui11.AppText
import app.welvevia.BaseRecentlyUsedDishesViewModel
import app.welvevia.WelveViaRecentlyUsedDishesViewState
import theme.AppTheme

/*
 * The recently used dishes' state under the names StateContent (ComposeMathUtils) reads, on the
 * fields of app.welvevia.WelveViaRecentlyUsedDishesViewState that hold the same values.
 */

/** The list's title: the state's headline. */
val WelveViaRecentlyUsedDishesViewState.title: String get() = headline

/** Whether the dishes still load: the state's progress flag. */
val WelveViaRecentlyUsedDishesViewState.isLoading: Boolean get() = progress

/** What shows when there are no dishes: the state's empty card. */
val WelveViaRecentlyUsedDishesViewState.message: EmptyCard get() = emptyCard

/**
 * One entry per recently used dish (its name over its sub-header); a tap selects the dish's
 * program on [listener], as the search screen's list of them does (app.screens2.SearchBody).
 */
@Composable
fun StateItems(viewState: WelveViaRecentlyUsedDishesViewState, listener: BaseRecentlyUsedDishesViewModel?) {
    viewState.recentlyUsedDishes.forEach { dish ->
        Column(modifier = Modifier.clickable { dish.name?.let { listener?.selectProgram(it) } }) {
            AppText(text = dish.name.orEmpty(), style = AppTheme.typography.bodyMedium)
            AppText(text = dish.subHeader, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
        }
    }
}
