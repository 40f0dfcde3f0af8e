/*
 * Immutable snapshot of the categories screen, rebuilt by the view model whenever any source flow
 * changes.
 */
package app.assist

import welvevia.WelveViaCategory

data class WelveViaCategoriesViewState(
    val title: String,
    val isLoading: Boolean,
    val hasError: Boolean,
    val welveViaCategoriesList: List<WelveViaCategory>,
    val isSearchFieldInFocus: Boolean,
    val isScrollable: Boolean,
    val isRecentlyUsedAvailable: Boolean,
)
