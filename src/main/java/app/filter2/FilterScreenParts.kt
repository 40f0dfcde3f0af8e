@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.filter2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.button.ButtonStyle
import app.connectivity2.LabelResolver
import app.filter.ui.FridgePresenter
import app.filter.ui.TileProvider
import app.rowcontent.TextValue
import app.screens2.VerticalSpacer
import app.snackbar.SnackbarController
import app.ui10.ActionRow
import app.ui11.AppText
import app.uievent.ShowMessage
import components.AppButton
import sheets.SheetDestination
import theme.AppTheme

// The parts of the fridge filter screen that FilterScreens.kt calls, and the reads it makes of its
// presenter (app.filter.ui.FridgePresenter) under the names it reads them by. The presenter's own
// members give the screen state (its dialog event), the status messages (its message state, as
// app.uievent.UiEventViewModel hands them) and run the reset; the navigation that the screen acts on
// once is held by the presenter (as one of its closeables), so it lives as long as the presenter.

/** The filter's name in the screen's texts: the title of the filter shown. */
internal val TileProvider.filterName: String get() = title

/** The cold storage the filter belongs to, in the screen's texts: the appliance's name. */
internal val TileProvider.storageName: String get() = applianceName

/** Whether the filter can be reset now: the appliance offers the reset and nothing is loading. */
internal val TileProvider.isResetEnabled: Boolean get() = isResetAvailable && !isLoading

/** The screen state the presenter hands the screen (its dialog event). */
internal val FridgePresenter.uiState: TileProvider get() = dialogEvent

/** Starts the reset of the filter. */
internal fun FridgePresenter.resetFilter() {
    startFilterReset()
}

/**
 * Finishes a reset that the previous screen reports as done ([reloaded]) and clears that report
 * on the current back stack entry, so coming back does not finish it again (as
 * app.filter.ui.ResetFilterSuccessCoroutine does).
 */
internal fun FridgePresenter.setResetInProgress(reloaded: Boolean, navController: NavController) {
    if (!reloaded) return
    finishResetFilter()
    navController.currentBackStackEntry?.savedStateHandle?.set("isFridgeResetFilterSuccessful", false)
}

/** Whether the message is still to be shown (it is shown once). */
internal val ShowMessage.visible: Boolean get() = needsProcessing

/** This message, still to be shown ([visible]) or shown. */
internal fun ShowMessage.copy(visible: Boolean): ShowMessage = copy(needsProcessing = visible)

/**
 * A navigation that the screen makes once ([visible] until made): open [sheetDestination] when
 * there is one, else go to [route], or back when [route] is empty.
 */
data class FilterNavState(
    val visible: Boolean = false,
    val sheetDestination: SheetDestination? = null,
    val route: String = "",
)

/** The screen's one-off navigation, held by its presenter. */
private class FilterScreenStates : AutoCloseable {
    val navigation: MutableState<FilterNavState> = mutableStateOf(FilterNavState())

    override fun close() = Unit
}

private const val STATES_KEY = "app.filter2.FilterScreenStates"

private val FridgePresenter.screenStates: FilterScreenStates
    get() = getCloseable<FilterScreenStates>(STATES_KEY)
        ?: FilterScreenStates().also { addCloseable(STATES_KEY, it) }

/** The navigation the screen is to make. */
internal val FridgePresenter.navigation: MutableState<FilterNavState> get() = screenStates.navigation

/** The navigation the screen is to make now. */
internal val FridgePresenter.navState: FilterNavState get() = navigation.value

/** Asks the screen to go back. */
internal fun FridgePresenter.popBackStack() {
    navigation.value = FilterNavState(visible = true)
}

/** Asks the screen to open the reset sheet. */
internal fun FridgePresenter.openResetSheet() {
    navigation.value = FilterNavState(visible = true, sheetDestination = SheetDestination())
}

/** The action of an error snackbar: the reset is tried again. */
@Suppress("UNUSED_PARAMETER")
internal fun FridgePresenter.onSnackbarAction(snackbarController: SnackbarController) {
    startFilterReset()
}

/**
 * The sheet layer of the filter screen: it acts on the presenter's status and navigation
 * ([handleFilterState]) and shows the reset sheet ([showResetFilters]) while one is asked for, until the
 * presenter hides it.
 */
@Composable
fun FilterScreenContent(viewModel: FridgePresenter, navController: NavController, snackbarController: SnackbarController) {
    val sheet = remember { mutableStateOf<SheetDestination?>(null) }
    handleFilterState(viewModel, navController, viewModel, snackbarController) { destination -> sheet.value = destination }
    // The presenter hides the reset sheet once a reset it started is done (its navigation's sheet state).
    val presenterNavigation = viewModel.navigationState.value
    if (presenterNavigation.needsProcessing && presenterNavigation.bottomSheetState?.type == app.bottomsheet.SheetState.Hidden) {
        sheet.value = null
        viewModel.navigationState.value = presenterNavigation.copy(needsProcessing = false)
    }
    if (sheet.value != null) {
        ModalBottomSheet(onDismissRequest = { sheet.value = null }) {
            showResetFilters(viewModel)
        }
    }
}

/** The filter screen's bottom bar: the reset button, which opens the reset sheet. */
@Composable
fun FilterBottomBar(strings: LabelResolver, viewModel: FridgePresenter) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppButton(
            text = strings.text("ResetFilters_Singular_CTA"),
            style = ButtonStyle.EMPHASIS,
            enabled = viewModel.uiState.isResetEnabled,
            onClick = { viewModel.openResetSheet() },
        )
    }
}

/**
 * The filter screen's body: the filter's description and status, and the row that opens the guide
 * to changing it ([TileProvider.route]).
 */
@Composable
fun FilterContent(uiState: TileProvider, strings: LabelResolver, viewModel: FridgePresenter) {
    Column(modifier = Modifier.fillMaxWidth()) {
        VerticalSpacer(AppTheme.dimens.sectionSpacing)
        AppText(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.contentPadding),
            text = uiState.description,
            style = AppTheme.typography.body,
            color = AppTheme.colors.bodyText,
        )
        if (uiState.statusText.isNotEmpty()) {
            VerticalSpacer(AppTheme.dimens.textSpacing)
            AppText(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.contentPadding),
                text = uiState.statusText,
                style = AppTheme.typography.body,
                color = AppTheme.colors.bodyText,
            )
        }
        VerticalSpacer(AppTheme.dimens.sectionSpacing)
        ActionRow(
            title = TextValue(strings.text("Change_Filter_Header")),
            onClick = { viewModel.navigation.value = FilterNavState(visible = true, route = uiState.route) },
        )
    }
}
