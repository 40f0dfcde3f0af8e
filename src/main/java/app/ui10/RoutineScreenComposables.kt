@file:JvmName("RoutineScreenComposables")
package app.ui10

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.pager.MeasuredPage
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.welvevia.search.WelveViaSearchViewState as SearchViewState
import app.welvevia.search.ViewStateCallbacks
import app.sysavan.CategoryItem
import app.ui.container.PlainBackground
import app.button.ButtonStyle
import app.hob.ZoneLocation as ZonePosition
import app.hobstatus.HobZone
import app.hobstatus.HobZoneStatus
import app.location.AddLocationViewModel
import app.location.LocationNameInput
import app.mapping2.HobOverlayResolver
import app.navbar.NavigationButton
import topbar.TitleStyle
import app.snackbar.AppSnackbarHost as SnackbarHost
import app.snackbar.rememberSnackbarController
import app.screens2.VerticalSpacer
import theme.AppTheme
import app.core.Translator
import components.AppButton
import app.ui11.AppText
import app.ui5.NoInsets
import app.ui5.NoInsets.INSTANCE as NoInsets
import app.ui5.Panel
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Screen for entering the name of a new location.
 *
 * @param navController [NavController] used for the back navigation.
 * @param label The label handed to the screen content.
 * @param viewModel [AddLocationViewModel] of this screen.
 */
@Composable
fun AddLocationScreen(
    navController: NavController,
    label: String,
    viewModel: AddLocationViewModel = koinViewModel(),
) {
    val translator = koinInject<Translator>()
    val snackbarController = rememberSnackbarController()
    // Only `home` is read from the collected store state, but collecting it still makes this
    // screen recompose whenever the store state changes.
    val home = viewModel.store.state.asStateFlow().collectAsState().value.home
    // The saving flag is passed to the view model's addLocation, and the save button shows its
    // loading state while it is true.
    val isSaving = remember { mutableStateOf(false) }
    val locationName = remember { mutableStateOf("") }
    // Save stays disabled while the name is empty; any non-empty text, including whitespace only,
    // enables it.
    val hasName = locationName.value.isNotEmpty()
    // A new FocusRequester is built on every recomposition because it is not wrapped in remember,
    // so each recomposition hands LocationNameInput a different instance.
    val focusRequester = FocusRequester()

    Panel(
        modifier = Modifier.imePadding(),
        titleStyle = TitleStyle.INLINE,
        title = translator.translate("Routine_AddLocation"),
        navigationButton = NavigationButton(
            onClick = navController::popBackStack,
            contentDescription = "TopNavBar back button",
        ),
        snackbarHost = { SnackbarHost(snackbarController) },
        background = PlainBackground,
        insets = NoInsets,
        bottomBar = {
            SaveButton(
                isIdle = !isSaving.value,
                isEnabled = hasName,
                onClick = { viewModel.addLocation(home, locationName.value, navController, isSaving) },
            )
        },
        content = { LocationNameInput(focusRequester, translator, locationName, label) },
    )
}

/**
 * Composable that handles UI states for the search screen.
 *
 * @param callbacks Receives the selection of an item.
 * @param viewState The current [SearchViewState] that specifies what to render.
 * @param keyboardController Handed along with a selected item.
 */
@Composable
fun ViewStateContent(
    callbacks: ViewStateCallbacks,
    viewState: SearchViewState,
    keyboardController: SoftwareKeyboardController,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Order matters. An empty query always shows the intro labels, even when results exist,
        // and the no-results labels appear only for a non-empty query with an empty result list.
        when {
            viewState.searchQuery.isEmpty() -> HeaderLabels(viewState)
            viewState.searchResults.isEmpty() -> FooterLabels(viewState)
            else -> ItemList(viewState) { item -> keyboardController.hide(); viewState.searchResults.flatMap { it.children }.firstOrNull { it.name == item }?.let { callbacks.onItemSelected(it) } }
        }
    }
}

/**
 * Shows an icon with the header and supporting text for an empty search.
 *
 * @param viewState The current [SearchViewState] containing label text.
 */
@Composable
fun HeaderLabels(viewState: SearchViewState) {
    // The top padding adds the large and extraLarge spacings, and the icon edge adds huge and
    // giant, so all of these sizes follow the theme.
    Icon(
        painter = painterResource(2131166682),
        contentDescription = null,
        modifier = Modifier
            .padding(
                top = AppTheme.dimensions.large + AppTheme.dimensions.extraLarge,
                bottom = AppTheme.dimensions.extraLarge,
            )
            .size(AppTheme.dimensions.huge + AppTheme.dimensions.giant),
        tint = AppTheme.colors.textSecondary,
    )
    AppText(
        viewState.emptySearchTextHeader,
        modifier = Modifier.padding(bottom = AppTheme.dimensions.medium),
        style = AppTheme.typography.headline,
        color = AppTheme.colors.textPrimary,
    )
    AppText(
        viewState.emptySearchTextBody,
        modifier = Modifier.padding(bottom = AppTheme.dimensions.medium),
        style = AppTheme.typography.body,
        color = AppTheme.colors.textSecondary,
    )
}

/**
 * Shows the header and supporting text when a search has no results.
 *
 * @param viewState The current [SearchViewState] containing fallback text.
 */
@Composable
fun FooterLabels(viewState: SearchViewState) {
    // The top gap is three times the small spacing, e.g. 3 × 8dp = 24dp if small is 8dp.
    VerticalSpacer(AppTheme.dimensions.small + AppTheme.dimensions.small + AppTheme.dimensions.small)
    AppText(
        viewState.noResultsTextHeader,
        modifier = Modifier.padding(top = AppTheme.dimensions.regular, bottom = AppTheme.dimensions.medium),
        style = AppTheme.typography.headline,
        color = AppTheme.colors.textPrimary,
    )
    AppText(
        viewState.noResultsTextBody,
        modifier = Modifier.padding(bottom = AppTheme.dimensions.medium),
        style = AppTheme.typography.body,
        color = AppTheme.colors.textSecondary,
    )
}

/**
 * Draws the hob zone images: the left zones, the fan in the middle and the right zones.
 *
 * @param screenWidth The width of the overlay.
 * @param hobZoneStatus The zone types and which back zones exist.
 * @param hobOverlayResolver Provides the image name for a zone type and position.
 * @param isOverlayVisible Maps a zone to the alpha of its image.
 */
@Composable
fun HobZoneOverlay(
    screenWidth: Dp,
    hobZoneStatus: HobZoneStatus,
    hobOverlayResolver: HobOverlayResolver,
    isOverlayVisible: (HobZone) -> Float,
) {
    // The row is fixed at 200dp high and the given width. SpaceBetween pushes the left column and
    // the right column to the edges, with the fan between them.
    Row(
        modifier = Modifier
            .size(screenWidth, 200.dp)
            .padding(AppTheme.dimensions.tiny, AppTheme.dimensions.tiny),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // fillMaxHeight together with SpaceBetween places the back zone at the top and the front
        // zone at the bottom of the column.
        Column(
            modifier = Modifier
                .padding(vertical = AppTheme.dimensions.extraSmall)
                .fillMaxHeight(1f),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            val leftType = hobZoneStatus.leftType
            val hasBackLeft = hobZoneStatus.hasBackLeft
            // The back image is drawn only when the hob has a back-left zone. Otherwise the column
            // holds just the front image.
            if (hasBackLeft) {
                AssetImage(
                    hobOverlayResolver.resolve(leftType, ZonePosition.BACK_LEFT),
                    null,
                    Modifier.alpha(isOverlayVisible(hobZoneStatus.backLeft)),
                )
            }
            // The front zone is shifted slightly when a back zone is shown above it
            AssetImage(
                hobOverlayResolver.resolve(leftType, ZonePosition.FRONT_LEFT),
                null,
                Modifier
                    .offset(x = if (hasBackLeft) (-3).dp else 0.dp)
                    .alpha(isOverlayVisible(hobZoneStatus.frontLeft)),
            )
        }
        // The fan sits between the two zone columns and is nudged 10dp down. Its image name is
        // fixed and does not go through the resolver.
        AssetImage(
            "hob_overlay_fan",
            null,
            Modifier
                .offset(y = 10.dp)
                .alpha(isOverlayVisible(hobZoneStatus.fan)),
        )
        Column(
            modifier = Modifier
                .padding(vertical = AppTheme.dimensions.extraSmall)
                .fillMaxHeight(1f),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // The right column repeats the left column's layout, using the right zone type for
            // both positions.
            val rightType = hobZoneStatus.rightType
            val hasBackRight = hobZoneStatus.hasBackRight
            if (hasBackRight) {
                AssetImage(
                    hobOverlayResolver.resolve(rightType, ZonePosition.BACK_RIGHT),
                    null,
                    Modifier.alpha(isOverlayVisible(hobZoneStatus.backRight)),
                )
            }
            // The right front zone moves 3dp outward, to the right, when a back-right zone exists,
            // mirroring the -3dp shift on the left.
            AssetImage(
                hobOverlayResolver.resolve(rightType, ZonePosition.FRONT_RIGHT),
                null,
                Modifier
                    .offset(x = if (hasBackRight) 3.dp else 0.dp)
                    .alpha(isOverlayVisible(hobZoneStatus.frontRight)),
            )
        }
    }
}

/**
 * Displays the search results with a title and optionally the group of other items.
 *
 * @param viewState The current [SearchViewState] with item data.
 * @param onItemSelect Callback when a user taps an item.
 */
@Composable
fun ItemList(viewState: SearchViewState, onItemSelect: (String) -> Unit) {
    // Result groups with a null or empty title are skipped entirely, together with their items, so
    // they never reach CategoryItem.
    viewState.searchResults
        .filter { !it.title.isNullOrEmpty() }
        .forEach { item ->
            CategoryItem({ onItemSelect(it) }, item.title, item.items)
        }

    // The "other" group is drawn after the titled groups and only when it has items. Its header is
    // shown as given, even if it is empty.
    if (viewState.otherGroupItems.isNotEmpty()) {
        CategoryItem({ onItemSelect(it) }, viewState.otherGroupHeader, viewState.otherGroupItems)
    }
}

/**
 * Save button that fills the row width.
 *
 * @param isIdle Whether the button shows its normal state instead of the loading state.
 * @param isEnabled Whether the button can be pressed.
 * @param onClick Called when the button is pressed.
 */
@Composable
fun SaveButton(isIdle: Boolean, isEnabled: Boolean, onClick: () -> Unit) {
    val translator = koinInject<Translator>()
    // The button takes weight 1 inside a padded Row, so it spans the full width minus the gutter
    // on each side.
    Row(modifier = Modifier.padding(horizontal = AppTheme.dimensions.gutter)) {
        // The loading state is the inverse of isIdle, so the button shows its spinner while a save
        // is in progress.
        AppButton(
            modifier = Modifier
                .weight(1f, true)
                .wrapContentHeight(),
            text = translator.translate("Save_Button"),
            style = ButtonStyle.EMPHASIS,
            enabled = isEnabled,
            isLoading = !isIdle,
            onClick = onClick,
        )
    }
}

/**
 * Measures the item at [index] and wraps it with its key for the lazy list.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Suppress("EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
fun createMeasuredItem(
    measureScope: LazyLayoutMeasureScope,
    index: Int,
    constraints: Long,
    itemProvider: PagerLazyLayoutItemProvider,
    visualOffset: Long,
    layoutOrientation: Orientation,
    horizontalAlignment: androidx.compose.ui.Alignment.Horizontal,
    verticalAlignment: androidx.compose.ui.Alignment.Vertical,
    layoutDirection: androidx.compose.ui.unit.LayoutDirection,
    reverseLayout: Boolean,
    mainAxisSpacing: Int,
): MeasuredPage {
    // The key is looked up by the same index that is measured, so each measured item carries the
    // key of its own position.
    val key = itemProvider.getKey(index)
    // Measurement uses the packed constraints as given, and the placeables are stored unchanged in
    // the returned item.
    val placeables = measureScope.measure(index, Constraints(constraints))
    return MeasuredPage(
        index,
        mainAxisSpacing,
        placeables,
        IntOffset(visualOffset),
        key,
        layoutOrientation,
        horizontalAlignment,
        verticalAlignment,
        layoutDirection,
        reverseLayout,
    )
}
