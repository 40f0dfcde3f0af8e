/*
 * Builds a Compose search screen, plus helpers for grid cell sizes and paragraph lookup.
 * SearchScreen gets three view models, routes their events to one navigation controller and one
 * snackbar host, handles back, and renders a panel whose content is SearchInputBar. SearchInputBar
 * turns the categories view state and ContentController.isActive() into a Boolean transition. It
 * shows SearchTextField only while the controller is active and crossfades SearchBody whenever
 * that Boolean flips. SearchTextField drives a second transition from search activity and query
 * text, which both resizes the field and slides AnimatedSearchContent in or out. The paragraph
 * helpers binary-search lists of ParagraphInfo that must be sorted and non-overlapping.
 */
@file:JvmName("SearchComposablesKt")
package app.screens2

import topbar.TopBarType
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.assist.WelveViaCategoriesViewModel
import app.assist.WelveViaCategoriesViewState
import app.assist.ContentController
import app.welvevia.BaseRecentlyUsedDishesViewModel as RecentlyUsedDishesContract
import app.welvevia.RecentlyUsedDishesViewModel
import app.welvevia.search.WelveViaSearchViewModel
import app.welvevia.search.WelveViaSearchViewState as SearchViewState
import app.welvevia.search.ViewStateCallbacks
import app.connectivity2.LabelResolver
import app.image.ImageSize
import app.ui11.AppText
import theme.AppTheme
import app.ui.ObserveViewModelEvents
import app.ui.compose.CountrySearchBar
import app.ui5.NoInsets
import app.ui5.PanelContent
import topbar.ActionHandler
import welvevia.WelveViaCategory
import org.koin.compose.koinInject
import kotlin.math.roundToInt
import app.ui5.NoInsets.INSTANCE as NoInsets

@Composable
internal fun AnimatedSearchContent(
    viewStateCallbacks: ViewStateCallbacks,
    contentController: ContentController,
    keyboardController: SoftwareKeyboardController?,
    isFocused: Transition<Boolean>,
) {
    // The collected state recomposes this content whenever the view state flow emits, so the
    // lambda below always sees the latest search state.
    val searchState by viewStateCallbacks.viewState.collectAsState()
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current

    // Both values follow the Boolean transition passed in by SearchTextField, so padding and size
    // animate in step with the slide below rather than on separate timers.
    val paddingValues by isFocused.animateDp { focused ->
        if (focused) AppTheme.spacing.medium else 0.dp
    }
    val size by isFocused.animateDp { focused ->
        if (focused) AppTheme.spacing.small else AppTheme.spacing.tiny
    }

    // Content is composed only while the transition's state is true. The offset lambdas receive
    // the full width in pixels, round-trip it through dp and negate it, so the content enters
    // from, and leaves to, one full width to its left. It fades from ContentAlpha.disabled, not
    // from zero.
    isFocused.AnimatedVisibility(
        visible = { it },
        enter = slideInHorizontally(
            initialOffsetX = { with(density) { -it.toDp().roundToPx() } }
        ) + fadeIn(initialAlpha = ContentAlpha.disabled),
        exit = slideOutHorizontally(
            targetOffsetX = { with(density) { -it.toDp().roundToPx() } }
        ) + fadeOut(targetAlpha = ContentAlpha.disabled),
    ) {
        ScreenContentLambda(
            contentController = contentController,
            callbacks = viewStateCallbacks,
            keyboardController = keyboardController,
            focusManager = focusManager,
            size = size,
            paddingValues = paddingValues,
            searchState = searchState,
        )
    }
}

@Composable
fun SearchScreen(
    navController: NavController
) {

    // The remembered host survives recomposition and is shared by all three ObserveViewModelEvents
    // calls and the SnackbarHost, so messages from any view model appear in the same place.
    val snackbarHostState = remember { SnackbarHostState() }

    val scope = rememberCoroutineScope()

    // The view model is held through the ContentController type, so everything below reaches it
    // only through that contract.
    val searchCategoriesViewModel: ContentController =
        viewModel<WelveViaCategoriesViewModel>()

    val viewState by searchCategoriesViewModel.viewState.collectAsState()

    ObserveViewModelEvents(searchCategoriesViewModel, navController, snackbarHostState, scope)

    // The search view model is passed through searchCallbacks, and the result is the
    // ViewStateCallbacks object used both for event observation and for the input bar.
    val searchViewModel: ViewStateCallbacks = searchCallbacks(viewModel<WelveViaSearchViewModel>())

    ObserveViewModelEvents(searchViewModel, navController, snackbarHostState, scope)

    val recentlyUsedViewModel: RecentlyUsedDishesContract = viewModel<RecentlyUsedDishesViewModel>()

    ObserveViewModelEvents(recentlyUsedViewModel, navController, snackbarHostState, scope)

    val keyboardController =
        LocalSoftwareKeyboardController.current


    // Keyed on the keyboard controller and the view model, so the same lambda instance is reused
    // until one of them changes. The keyboard is hidden before the view model is told about the
    // back press.
    val onBack = remember(keyboardController, searchCategoriesViewModel) {
        {
            keyboardController?.hide()
            searchCategoriesViewModel.onBackClicked()
        }
    }

    // System back and the top bar action both end in the same onBack, so the two exits behave
    // identically.
    val backAction =
        remember(onBack) { { onBack() } }

    BackHandler(onBack = backAction)

    val title = viewState.title

    // Scrolling is controlled by the categories view state, the title comes from that state too,
    // and the top bar action wraps onBack in its own remembered lambda.
    PanelContent(
        scrollable = viewState.isScrollable,
        topBarType = TopBarType.CENTRED,
        title = title,
        actionHandler = ActionHandler(remember(onBack) { { onBack() } }),
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        tabPosition = NoInsets,
        content = {
            SearchInputBar(
                searchCategoriesViewModel = searchCategoriesViewModel,
                viewState = viewState,
                viewModel = searchViewModel,
                recentlyUsedDishesViewModel = recentlyUsedViewModel,
                keyboardController = keyboardController,
            )
        },
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun CategoryItem(
    searchCategoriesViewModel: ContentController,
    viewState: WelveViaCategoriesViewState,
) {
    // With at most three items per row and SpaceBetween, each full row spreads its three items
    // edge to edge across the padded width.
    FlowRow(
        modifier = Modifier
            .testTag("Assisted_cooking_category_item")
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spacing.pageHorizontal)
            .padding(
                top = AppTheme.spacing.small
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.SpaceBetween,
        maxItemsInEachRow = 3,
    ) {
        CategoryContent(
            searchCategoriesViewModel = searchCategoriesViewModel,
            viewState = viewState,
        )
    }
}

@Composable
internal fun ResultItem(
    modifier: Modifier,
    category: WelveViaCategory,
    onClick: () -> Unit
) {
    // One fixed size is used for the column width, the circular image bounds and the pixel size
    // requested for the image.
    val itemSize = 98.dp

    // clearAndSetSemantics replaces the semantics of every child with the category title, so
    // accessibility services announce each item once instead of reading the image and the caption
    // separately.
    Column(
        modifier = modifier.width(itemSize)
            .clearAndSetSemantics { contentDescription = category.title }
            .padding(bottom = AppTheme.spacing.itemBottom),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Converted with the current density. For example, at density 2.0, 98.dp gives 196 pixels
        // for both dimensions of the ImageSize.
        val itemSizePx = with(LocalDensity.current) { itemSize.toPx() }.roundToInt()
        // Clipping comes before selectable, so the touch feedback is drawn inside the circle. The
        // item is never marked selected and is announced with the button role.
        val imageModifier = Modifier
            .size(itemSize)
            .clip(CircleShape)
            .selectable(selected = false, role = Role.Button, onClick = onClick)

        // The localized name is used unless it is empty. A null fallback name becomes an empty
        // string at the call below.
        val name = if (category.localizedName.isEmpty())
            category.name else category.localizedName
        IconTextContent(
            name ?: "",
            null,
            imageModifier,
            size = ImageSize(itemSizePx, true, itemSizePx),
        )

        Spacer(Modifier.height(AppTheme.spacing.itemGap))

        AppText(
            text = category.title,
            color = AppTheme.colors.secondaryText,
            style = AppTheme.typography.caption,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Forwards every argument unchanged to LazyVerticalGrid. Only columns, modifier and content lack
 * defaults.
 */
@Composable
fun VerticalGrid(
    columns: GridCells,
    modifier: Modifier,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyGridScope.() -> Unit,
) {
    LazyVerticalGrid(
        columns = columns,
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        content = content,
    )
}

/**
 * rememberUpdatedState lets the registered observer always call the newest onEvent lambda without
 * being re-registered on every recomposition.
 */
@Composable
internal fun OnLifecycleEvent(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    val currentOnEvent = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // Keyed on the owner, so a new lifecycle owner disposes the old observer and registers on the
    // new lifecycle. onDispose removes the observer when this leaves composition, so it does not
    // outlive the UI.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event ->
            currentOnEvent.value(owner, event)
        }

        lifecycle.addObserver(observer)

        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

/**
 * done runs once in a coroutine for each lifecycle owner. It is cancelled if this leaves
 * composition and restarted if the owner changes.
 */
@Composable
internal fun LifecycleDoneEffect(
    done: suspend () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    LaunchedEffect(lifecycleOwner) {
        done()
    }
}

@Composable
fun SearchInputBar(
    searchCategoriesViewModel: ContentController,
    viewState: WelveViaCategoriesViewState,
    viewModel: ViewStateCallbacks,
    recentlyUsedDishesViewModel: RecentlyUsedDishesContract,
    keyboardController: SoftwareKeyboardController?,
) {
    val searchState by viewModel.viewState.collectAsState()
    val recentState by recentlyUsedDishesViewModel.viewState.collectAsState()
    // The target is true only when the view state reports search active and the controller reports
    // isActive(). Either one false gives false.
    val focusTransition = updateTransition(
        viewState.isSearchActive && searchCategoriesViewModel.isActive(),
        label = "searchBar focus state",
    )

    Column(
        modifier = Modifier
            .padding(horizontal = AppTheme.spacing.small)
            .fillMaxSize(),
    ) {

        // The text field is not composed at all while the controller is inactive. The body below
        // is still shown.
        if (searchCategoriesViewModel.isActive()) {

            SearchTextField(
                searchCategoriesViewModel = searchCategoriesViewModel,
                viewState = viewState,
                viewModel = viewModel,
                searchState = searchState,
                keyboardController = keyboardController,
            )
        }

        // SearchBody is recomposed under a crossfade each time the focus Boolean changes, so the
        // focused and unfocused layouts are never shown abruptly.
        focusTransition.AnimatedContent(
            transitionSpec = { fadeIn() togetherWith fadeOut() },
        ) { focused ->
            SearchBody(
                focused,
                viewModel,
                keyboardController,
                searchState,
                searchCategoriesViewModel,
                viewState,
                recentlyUsedDishesViewModel,
                recentState,
            )
        }
    }
}

@Composable
fun SearchTextField(
    searchCategoriesViewModel: ContentController,
    viewState: WelveViaCategoriesViewState,
    viewModel: ViewStateCallbacks,
    searchState: SearchViewState,
    keyboardController: SoftwareKeyboardController?,
    labelResolver: LabelResolver = koinInject(),
) {
    // True while search is active or the query holds text, so the cancel state persists after the
    // field loses focus as long as text remains.
    val cancelButtonTransition = updateTransition(
        viewState.isSearchActive || searchState.query.isNotEmpty(),
        label = "searchBar cancel button state",
    )
    // Animates the field's row weight from 1.0 to 0.86 when the cancel state turns on, and back
    // when it turns off.
    val fieldWeight by cancelButtonTransition.animateFloat { visible ->
        if (visible) 0.86f else 1.0f
    }

    Row(
        modifier = Modifier.padding(vertical = AppTheme.spacing.searchBarVertical),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Receives the cancel transition as isFocused, so the leading content slides in exactly
        // when the cancel state is on.
        AnimatedSearchContent(
            viewStateCallbacks = viewModel,
            contentController = searchCategoriesViewModel,
            keyboardController = keyboardController,
            isFocused = cancelButtonTransition,
        )

        // Each focus change is forwarded to the categories controller. Text edits go to the search
        // callbacks, and cancel calls onCancelClicked and then hides the keyboard.
        CountrySearchBar(
            modifier = Modifier
                .onFocusChanged { searchCategoriesViewModel.onSearchFocusChanged(it.isFocused) }
                .weight(fieldWeight)
                .animateContentSize(),
            value = searchState.query,
            onValueChange = viewModel::onTextChanged,
            placeholder = labelResolver.getLabel("Search_Hint"),
            keyboardActions = KeyboardActions(),
            keyboardOptions = KeyboardOptions(),
            onCancel = {
                viewModel.onCancelClicked()
                keyboardController?.hide()
            },
        )
    }
}

/**
 * Splits the space left after cellCount - 1 gaps among the cells, giving leftover pixels to the
 * first cells. For example, 101 px, 3 cells and spacing 5 leave 91, so the sizes are 31, 30 and
 * 30. cellCount must be positive, because zero divides by zero.
 */
internal fun calculateCellSizes(availableSize: Int, cellCount: Int, spacing: Int): ArrayList<Int> {
    val sizeWithoutSpacing = availableSize - (cellCount - 1) * spacing
    val cellSize = sizeWithoutSpacing / cellCount
    val remainder = sizeWithoutSpacing % cellCount
    val sizes = ArrayList<Int>(cellCount)
    for (index in 0 until cellCount) {
        // The first cells take one extra pixel each until the remainder is used up.
        sizes.add((if (index < remainder) 1 else 0) + cellSize)
    }
    return sizes
}

/**
 * Binary search for the paragraph whose half-open range from startIndex to endIndex contains
 * index. ushr keeps the midpoint correct even if the sum overflows. With paragraphs [0,5) and
 * [5,12), index 7 moves low to 1 and then returns 1. Index 12 returns -(2+1) = -3, the insertion
 * point encoded as negative, and an empty list returns -1.
 */
internal fun findParagraphByIndex(index: Int, paragraphs: ArrayList<ParagraphInfo>): Int {
    var low = 0
    var high = paragraphs.size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val paragraph = paragraphs[mid]
        val comparison = when {
            paragraph.startIndex > index -> 1
            paragraph.endIndex <= index -> -1
            else -> 0
        }
        when {
            comparison < 0 -> low = mid + 1
            comparison > 0 -> high = mid - 1
            else -> return mid
        }
    }
    return -(low + 1)
}

/**
 * Same search over the half-open line range from startLineIndex to endLineIndex, with the same
 * negative insertion-point result when no paragraph contains lineIndex.
 */
internal fun findParagraphByLineIndex(lineIndex: Int, paragraphs: ArrayList<ParagraphInfo>): Int {
    var low = 0
    var high = paragraphs.size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val paragraph = paragraphs[mid]
        val comparison = when {
            paragraph.startLineIndex > lineIndex -> 1
            paragraph.endLineIndex <= lineIndex -> -1
            else -> 0
        }
        when {
            comparison < 0 -> low = mid + 1
            comparison > 0 -> high = mid - 1
            else -> return mid
        }
    }
    return -(low + 1)
}

/**
 * Positions at or above zero clamp to the first paragraph, and positions at or below the last
 * bottom clamp to the last. The list must be non-empty for positive y, since last() throws on an
 * empty list. A y inside a gap between paragraphs yields a negative insertion value.
 */
internal fun findParagraphByY(paragraphs: ArrayList<ParagraphInfo>, y: Float): Int {
    if (y <= 0.0f) {
        return 0
    }
    if (y >= paragraphs.last().bottom) {
        return paragraphs.lastIndex
    }
    var low = 0
    var high = paragraphs.size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val paragraph = paragraphs[mid]
        val comparison = when {
            paragraph.top > y -> 1
            paragraph.bottom <= y -> -1
            else -> 0
        }
        when {
            comparison < 0 -> low = mid + 1
            comparison > 0 -> high = mid - 1
            else -> return mid
        }
    }
    return -(low + 1)
}

/**
 * Visits each non-empty paragraph overlapping the range, starting from the one containing
 * range.min. range.min and range.max are ordered whatever the selection direction. The loop stops
 * at the first paragraph starting at or after range.max.
 */
internal fun forEachParagraphInRange(
    paragraphs: ArrayList<ParagraphInfo>,
    range: TextRange,
    block: (ParagraphInfo) -> Unit,
) {
    var index = findParagraphByIndex(range.min, paragraphs)
    val size = paragraphs.size
    while (index < size) {
        val paragraph = paragraphs[index]
        // For range 3..8 over [0,5), [5,5) and [5,12), the first paragraph is visited, the empty
        // one is skipped and [5,12) is visited. A collapsed range at a paragraph start visits
        // nothing, because that start equals range.max.
        if (paragraph.startIndex >= range.max) {
            break
        }
        // Empty paragraphs are skipped.
        if (paragraph.startIndex != paragraph.endIndex) {
            block(paragraph)
        }
        index++
    }
}
