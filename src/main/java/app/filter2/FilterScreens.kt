/*
 * Builds the Compose screens for resetting a filter and merges tile providers into one.
 * showFilterNavHost gets a FridgePresenter through a factory that wraps the ActionViewModel, and
 * passes the reload flag to it whenever that flag changes. It then hands SheetHost a content
 * lambda and the scaffold from showFilterScaffold. handleFilterState reads the presenter's message
 * and navigation states, acts on each one (a snackbar, a sheet, a route or a back step), and then
 * writes it back with visible set to false. The other functions draw the reset panel, the alt-text
 * card or error row, and the DorreVo sheet.
 */
@file:JvmName("FilterScreens")
package app.filter2

import app.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import appliance.state.DoorState
import app.button.ButtonStyle as ButtonVariants
import cards.CardStyle
import cards.AppCard as InfoCard
import app.ui.card.PlainCardTone as NeutralCardTone
import topbar.BackHandlerState as BackNavigation
import topbar.TitleStyle
import kotlin.collections.ArrayList as CompactList
import components.AppButton
import app.ui11.AppText
import design.SheetHost
import navigation.navigateTo
import app.drying.sync.DorreVoViewModel
import app.store.viewmodel.StoreViewModelFactory
import app.filter.ui.AltTextState as FilterUiState
import app.filter.ui.FridgePresenter
import app.ui9.StringFormat
import app.connectivity2.LabelResolver
import app.animation.LogLevel2
import org.koin.compose.koinInject
import app.ui5.NoInsets.INSTANCE as NoInsets
import panels.SheetPanel
import sheets.SheetDestination
import app.snackbar.SnackbarController
import app.snackbar.rememberSnackbarController
import app.screens2.VerticalSpacer
import syncstate.collectSyncDryState
import app.connectivity2.text
import app.screens2.resolveKey
import app.api.Keys
import theme.AppTheme
import tiles.ComposeArgDispatcher
import tiles.TileProvider
import titles.TitleText
import topbar.TopBarStyle.Default as DefaultTopBar

// Flattens nested dispatchers and skips empty providers.
fun composeSources(debugName: String, sources: Iterable<TileProvider>): TileProvider {
    // Collects the non-empty sources and opens dispatchers by exactly one level. For example,
    // [Empty, A, Dispatcher(B, C)] becomes [A, B, C]. A dispatcher's own elements are added as
    // they are, without checking them again for Empty or nesting.
    val expanded = CompactList<TileProvider>()
    for (source in sources) {
        // Compares by identity, so only the shared Empty instance is skipped.
        if (source !== TileProvider.Empty) {
            if (source is ComposeArgDispatcher) {
                expanded.addAll(source.elements)
            } else {
                expanded.add(source)
            }
        }
    }
    // If nothing is left, the result is Empty. A single survivor is returned itself, unwrapped,
    // and debugName is ignored. Two or more survivors are wrapped in a new dispatcher, so [A, B,
    // C] gives a dispatcher of three.
    return when (expanded.size) {
        0 -> TileProvider.Empty
        1 -> expanded[0]
        else -> ComposeArgDispatcher(debugName, expanded.toTypedArray())
    }
}

@Composable
fun showResetFilters(presenter: FridgePresenter) {
    // Labels are resolved through Koin each time this composes.
    val strings: LabelResolver = koinInject()
    val state = presenter.uiState
    Column(modifier = Modifier.padding(horizontal = AppTheme.dimens.smallPadding)) {
        VerticalSpacer(AppTheme.dimens.sectionSpacing)
        TitleText(
            style = TitleStyle.INLINE,
            text = strings.resolveKey(
                Keys.textKey("ResetFilters_CTA")
            ),
            color = AppTheme.colors.titleText
        )
        VerticalSpacer(AppTheme.dimens.textSpacing)
        // The body template gets the filter name and the storage name as format arguments, in that
        // order.
        AppText(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.contentPadding),
            text = strings.getString(
                Keys.textKey("FilterReset_ColdStorage_Body"),
                state.filterName,
                state.storageName
            ),
            style = AppTheme.typography.body,
            color = AppTheme.colors.bodyText
        )
        // This gap is the section spacing plus the button spacing, so the button sits lower than
        // the text block above it.
        VerticalSpacer(AppTheme.dimens.sectionSpacing + AppTheme.dimens.buttonSpacing)
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The button is disabled while isResetEnabled is false, and a click goes straight to
            // the presenter's resetFilter.
            AppButton(
                text = strings.text("ResetFilters_Singular_CTA"),
                style = ButtonVariants.EMPHASIS,
                enabled = state.isResetEnabled,
                onClick = presenter::resetFilter
            )
        }
        VerticalSpacer(AppTheme.dimens.bottomSpacing)
    }
}

@Composable
fun showAltTextError(state: FilterUiState) {
    val strings: LabelResolver = koinInject()
    // When alt text is present it is shown in a neutral card. Otherwise an error icon and the
    // state's errorMessage are shown in a row.
    if (state.hasAltText) {
        InfoCard(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.contentPadding),
            style = CardStyle(NeutralCardTone),
            content = { AltTextCard(strings, state) }
        )
    } else {
        Column(modifier = Modifier.padding(horizontal = AppTheme.dimens.screenPadding)) {
            Row(
                modifier = Modifier.padding(top = AppTheme.dimens.rowSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon's content description comes from the resolver, so screen readers
                // announce the error label.
                Image(
                    painter = painterResource(R.drawable.alt_text_error),
                    contentDescription = strings.text("AltText_Error"),
                    modifier = Modifier.size(AppTheme.dimens.iconSize),
                    colorFilter = ColorFilter.tint(AppTheme.colors.errorIcon)
                )
                AppText(
                    modifier = Modifier.padding(start = AppTheme.dimens.smallPadding),
                    text = state.errorMessage,
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.errorText
                )
            }
        }
    }
}

fun DoorState.isOpen(): Boolean {
    return this == DoorState.OPEN
}

@Composable
fun showFilterNavHost(
    navController: NavController,
    actionViewModel: ActionViewModel,
    reloaded: Boolean
) {
    // A new factory is made on every composition. viewModel() only uses it when no FridgePresenter
    // exists yet for the current owner; otherwise the existing instance comes back.
    val factory = StoreViewModelFactory(actionViewModel)
    val viewModel = viewModel<FridgePresenter>(factory = factory)
    val snackbarController = rememberSnackbarController()

    // This effect is keyed on reloaded. It runs on first composition and again each time the flag
    // changes, not on every recomposition.
    LaunchedEffect(reloaded) {
        viewModel.setResetInProgress(reloaded, navController)
    }

    SheetHost(
        { FilterScreenContent(viewModel, navController, snackbarController) },
        { showFilterScaffold(viewModel, snackbarController) }
    )
}

@Composable
fun showFilterScaffold(
    viewModel: FridgePresenter,
    snackbarController: SnackbarController
) {
    val strings: LabelResolver = koinInject()
    val uiState = viewModel.uiState
    val title = uiState.title
    SheetPanel(
        title = title,
        navigationIcon = BackNavigation(onClick = viewModel::popBackStack),
        snackbarHost = { snackbarController.Host() },
        topBarType = DefaultTopBar,
        windowInsets = NoInsets,
        bottomBar = { FilterBottomBar(strings, viewModel) },
        content = { FilterContent(uiState, strings, viewModel) }
    )
}

@Composable
fun handleFilterState(
    viewModel: FridgePresenter,
    navController: NavController,
    actionViewModel: FridgePresenter,
    snackbarController: SnackbarController,
    onShowSelectStoreDialog: (SheetDestination) -> Unit
) {
    // The message is handled only while visible is true, and it is hidden again at the end of this
    // block.
    val filterStatus = viewModel.messageState.value
    if (filterStatus.visible) {
        if (filterStatus.isError) {
            // An empty action label becomes null, which also makes onAction null. For example, a
            // label of "" gives a warning snackbar with no action button.
            val actionText = filterStatus.actionLabel.takeIf { it.isNotEmpty() }
            val onAction = actionText?.let {
                { actionViewModel.onSnackbarAction(snackbarController) }
            }
            snackbarController.showSnackbar(
                type = LogLevel2.WARNING,
                message = filterStatus.message,
                action = actionText,
                onAction = onAction
            )
        } else {
            snackbarController.showSnackbar(
                type = LogLevel2.SUCCESS,
                message = filterStatus.message
            )
        }
        // Hiding the message after showing it stops the next recomposition from showing the same
        // snackbar again.
        viewModel.messageState.value = filterStatus.copy(visible = false)
    }

    val navState = viewModel.navState
    if (navState.visible) {
        val sheetDestination = navState.sheetDestination
        // A sheet destination takes precedence: when one is set, the route is not looked at.
        if (sheetDestination != null) {
            onShowSelectStoreDialog(sheetDestination)
        } else {
            val route = navState.route
            // An empty route means going back. For example, route "" leads to popBackStack, while
            // "x" navigates to "x".
            val popResult = route.takeIf { it.isNotEmpty() }
            if (popResult != null) {
                navController.navigateTo(route)
            } else {
                navController.popBackStack()
            }
        }
        // The consumed state is written to navigation, although it was read from navState.
        viewModel.navigation.value = navState.copy(visible = false)
    }
}

@Composable
fun showDorreVoScreen(
    strings: LabelResolver = koinInject(),
    navController: NavController,
    viewModel: DorreVoViewModel
) {
    // Delegating with by makes this screen recompose whenever the collected sync dry state
    // changes.
    val dorreVoState by collectSyncDryState(viewModel)
    val title = strings.text("DorreVo_Title")
    // Going back here uses the NavController directly, with no presenter involved.
    val onNavigateBack: () -> Unit = navController::popBackStack
    SheetPanel(
        isFullScreen = true,
        title = title,
        navigationIcon = BackNavigation(onClick = onNavigateBack),
        topBarType = DefaultTopBar,
        windowInsets = NoInsets,
        content = { DorreVoContent(strings, dorreVoState) }
    )
}

/**
 * [showDorreVoScreen] in the form that Java callers without the defaults mask call
 * (name(strings, navController, viewModel, Composer, int)); a null [strings] takes the injected
 * label resolver.
 */
@Composable
fun showDorreVoScreen(
    strings: LabelResolver?,
    navController: NavController,
    viewModel: DorreVoViewModel
) {
    // A null resolver falls back to the one injected through Koin before the call to the overload
    // that takes a non-null resolver.
    val resolver: LabelResolver = strings ?: koinInject()
    showDorreVoScreen(resolver, navController, viewModel)
}

/**
 * [showFilterNavHost] in the compiled form, changed flags first, in which
 * app.filter.ui.FridgeCommandDispatcher restarts it.
 */
fun showFilterNavHost(
    changed: Int,
    actionViewModel: ActionViewModel,
    navController: NavController,
    composer: androidx.compose.runtime.Composer,
    reloaded: Boolean
) {
    // The wrapped call puts the arguments back in the composable overload's order: navController,
    // actionViewModel, reloaded.
    app.ui11.composeInline(composer, changed) { showFilterNavHost(navController, actionViewModel, reloaded) }
}
