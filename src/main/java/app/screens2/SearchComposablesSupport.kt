package app.screens2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.assist.ContentController
import app.assist.WelveViaCategoriesViewState
import app.image.ImageSize
import app.ui11.AppText
import app.uievent.NavigateTo
import app.ui11.resolveDrawableId
import app.welvevia.BaseRecentlyUsedDishesViewModel
import app.welvevia.WelveViaRecentlyUsedDishesViewState
import app.welvevia.search.ViewStateCallbacks
import app.welvevia.search.WelveViaSearchViewState
import kotlinx.coroutines.flow.StateFlow
import theme.AppTheme
import welvevia.WelveViaCategory

// What SearchComposablesKt.kt (the assisted cooking search) reads of its three view models and
// their states under the names it gives them, and the parts of the screen it draws with.

/** The category's name as the list shows it: its localized name, else its name. */
val WelveViaCategory.title: String
    get() = localizedName.ifEmpty { name }

/** Whether the search field has the focus (the search is on). */
val WelveViaCategoriesViewState.isSearchActive: Boolean
    get() = isSearchFieldInFocus

/** The text typed into the search field. */
val WelveViaSearchViewState.query: String
    get() = searchQuery

/** The categories screen's state ([ContentController.getHost]). */
@Suppress("UNCHECKED_CAST")
val ContentController.viewState: StateFlow<WelveViaCategoriesViewState>
    get() = host as StateFlow<WelveViaCategoriesViewState>

/** Leaves the categories screen ([ContentController.reset]: the flow is cancelled). */
fun ContentController.onBackClicked() = reset()

/** The search field gained or lost the focus. */
fun ContentController.onSearchFocusChanged(focused: Boolean) = setEnabled(focused)

/** The search screen's state ([ViewStateCallbacks.getUiState]). */
@Suppress("UNCHECKED_CAST")
val ViewStateCallbacks.viewState: StateFlow<WelveViaSearchViewState>
    get() = uiState as StateFlow<WelveViaSearchViewState>

/** The text of the search field changed. */
fun ViewStateCallbacks.onTextChanged(text: String) = onSearchQueryChanged(text)

/** The search field's clear button: the query is emptied. */
fun ViewStateCallbacks.onCancelClicked() = onSearchQueryChanged("")

/**
 * The back arrow in front of the search field while the search is on: it hides the keyboard,
 * takes the focus from the field and leaves the search.
 */
@Composable
fun ScreenContentLambda(
    contentController: ContentController,
    callbacks: ViewStateCallbacks,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    size: Dp,
    paddingValues: Dp,
    searchState: WelveViaSearchViewState,
) {
    IconButton(
        modifier = Modifier.padding(end = paddingValues),
        onClick = {
            keyboardController?.hide()
            focusManager.clearFocus()
            callbacks.onSearchQueryChanged("")
            contentController.onSearchFocusChanged(false)
        },
    ) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = searchState.cancelSearchIconAltText, modifier = Modifier.size(size))
    }
}

/** The picture named [name] (an app drawable) in [modifier]'s bounds, nothing where the app has none. */
@Composable
fun IconTextContent(name: String, contentDescription: String?, modifier: Modifier, size: ImageSize) {
    val id = resolveDrawableId(name)
    Box(modifier = modifier) {
        if (id != 0) Image(painter = painterResource(id), contentDescription = contentDescription)
    }
}

/** The categories of the assisted cooking: one tile (picture and name) each; a tap opens it. */
@Composable
fun CategoryContent(searchCategoriesViewModel: ContentController, viewState: WelveViaCategoriesViewState) {
    viewState.welveViaCategoriesList.forEach { category ->
        Column(modifier = Modifier.clickable { searchCategoriesViewModel.bind(category) }.padding(bottom = AppTheme.spacing.itemBottom)) {
            IconTextContent(category.name, category.title, Modifier.size(98.dp), ImageSize(0))
            AppText(text = category.title, style = AppTheme.typography.caption)
        }
    }
}

/**
 * Below the search field: while the search is on ([focused]) the results of the query (or the
 * texts for no query and no results), else the recently used dishes and the categories.
 */
@Composable
fun SearchBody(
    focused: Boolean,
    viewModel: ViewStateCallbacks,
    keyboardController: SoftwareKeyboardController?,
    searchState: WelveViaSearchViewState,
    searchCategoriesViewModel: ContentController,
    viewState: WelveViaCategoriesViewState,
    recentlyUsedDishesViewModel: BaseRecentlyUsedDishesViewModel,
    recentState: WelveViaRecentlyUsedDishesViewState,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (focused) {
            when {
                searchState.progress -> CircularProgressIndicator()
                searchState.searchQuery.isEmpty() -> {
                    AppText(text = searchState.emptySearchTextHeader, style = AppTheme.typography.bodyMedium)
                    AppText(text = searchState.emptySearchTextBody, style = AppTheme.typography.caption)
                }
                searchState.searchResults.isEmpty() -> {
                    AppText(text = searchState.noResultsTextHeader, style = AppTheme.typography.bodyMedium)
                    AppText(text = searchState.noResultsTextBody, style = AppTheme.typography.caption)
                }
                else -> searchState.searchResults.forEach { entry ->
                    entry.children.forEach { node ->
                        AppText(
                            modifier = Modifier.fillMaxWidth().clickable {
                                keyboardController?.hide()
                                viewModel.onItemSelected(node)
                            }.padding(vertical = AppTheme.spacing.small),
                            text = (entry.path + node.name).joinToString(" / "),
                            style = AppTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        } else {
            if (viewState.isRecentlyUsedAvailable && !recentState.isEmpty) {
                AppText(text = recentState.headline, style = AppTheme.typography.bodyMedium)
                recentState.recentlyUsedDishes.forEach { dish ->
                    Column(modifier = Modifier.fillMaxWidth().clickable { dish.name?.let(recentlyUsedDishesViewModel::selectProgram) }) {
                        AppText(text = dish.name.orEmpty(), style = AppTheme.typography.bodyMedium)
                        AppText(text = dish.subHeader, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
                    }
                }
            }
            if (viewState.isLoading) CircularProgressIndicator() else CategoryItem(searchCategoriesViewModel, viewState)
        }
    }
}

/**
 * The search model ([app.welvevia.search.ViewStateCallbacks2], which WelveViaSearchViewModel is) in
 * the shape the search screen and its compiled-form parts take ([ViewStateCallbacks]): input goes
 * to the model, the state is the model's, and the model's navigation requests are the screen's.
 */
class SearchCallbacksAdapter(private val model: app.welvevia.search.ViewStateCallbacks2) : ViewStateCallbacks() {
    override fun onBackPressed() = model.clearQuery()

    override fun onSearchQueryChanged(query: String) = model.onSearchQueryChanged(query)

    override fun onItemSelected(item: welvevia.WelveViaChildNode) = model.onItemSelected(item)

    override fun getUiState(): StateFlow<WelveViaSearchViewState> = model.uiState

    /** The model's navigation request as the screen's (a request without a route asks nothing). */
    override val navigationState: androidx.compose.runtime.MutableState<app.uievent.NavigateTo> =
        object : androidx.compose.runtime.MutableState<app.uievent.NavigateTo> {
            override var value: app.uievent.NavigateTo
                get() = model.sideEffects.value.let {
                    NavigateTo(needsProcessing = it.needsProcessing && it.route.isNotEmpty(), destination = it.route)
                }
                set(navigation) {
                    model.sideEffects.value = model.sideEffects.value.copy(
                        needsProcessing = navigation.needsProcessing,
                        route = navigation.destination.ifEmpty { model.sideEffects.value.route },
                    )
                }

            override fun component1(): app.uievent.NavigateTo = value

            override fun component2(): (app.uievent.NavigateTo) -> Unit = { value = it }
        }
}

/** [model] as the search screen's callbacks, one adapter per model. */
@Composable
fun searchCallbacks(model: app.welvevia.search.ViewStateCallbacks2): ViewStateCallbacks =
    androidx.compose.runtime.remember(model) { SearchCallbacksAdapter(model) }
