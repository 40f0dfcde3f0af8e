/*
 * Builds a multi-step ice maker guide from the injected view model's state. A horizontal pager
 * shows one StepContent per page and tells the view model which page is current. A Done button
 * appears on the last page (or when there is only one page), and a toggle header may appear on the
 * first page. Snackbar messages and navigation requests are taken from view model state during
 * composition and cleared once acted on. The file also has unsigned Long helpers and overloads
 * that hand a composer and change flags to filter-route composables through composeInto.
 */
package app.screens2

import app.navigation9.composeInto
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.navArgument
import buttons.ButtonColour
import app.progress.MaterialTheme as ContentColor
import app.components.RemoteImage
import components.SettingsRow
import components.AppButton
import app.ui11.AppText
import icemaker.IceMakerState
import icemaker.IceMakerViewModel
import app.labels.labelKey
import labels.Labels
import listitems.switchTrailing
import topbar.BackHandlerState as NavigationAction
import org.koin.compose.koinInject
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import scaffold.AppScaffold
import scaffold.DefaultScaffoldInsets
import screens.ScreenArguments
import snackbar.SnackbarActions
import app.snackbar.AppSnackbarHost
import snackbarhost.rememberSnackbarActions
import app.animation.LogLevel2 as SnackbarStyle
import steps.StepContent
import theme.AppTheme
import topbar.StandardTopBar

@Composable
fun IceMakerScreen(
    navController: NavController,
    arguments: ScreenArguments?,
) {

    val labels = koinInject<Labels>()

    // The nullable screen arguments go to the view model factory as Koin parameters.
    val viewModel: IceMakerViewModel = koinViewModel {
        parametersOf(arguments)
    }

    val state = viewModel.state

    val actions = rememberSnackbarActions()

    HandleIceMakerEffects(viewModel, navController, actions)

    // The page count is given as a lambda, so the pager reads the current steps size instead of a
    // fixed number.
    val pagerState = rememberPagerState { state.steps.size }

    // derivedStateOf yields a Boolean that changes only when the pager enters or leaves the last
    // page; with 3 pages it is true only on page index 2.
    val isLastPage = remember {
        derivedStateOf { pagerState.currentPage == pagerState.pageCount - 1 }
    }

    // Page numbers in the title are 1-based: index 0 of 3 pages gives "1 of 3".
    val title by rememberUpdatedState("${pagerState.currentPage + 1} of ${pagerState.pageCount}")

    val hasMultiplePages = pagerState.pageCount > 1

    // Keyed on a nullable flag, so only an explicit true runs this. The view model is told the
    // completion was handled before the screen pops itself.
    LaunchedEffect(state.isCompleted) {
        if (state.isCompleted == true) {
            viewModel.onCompletionHandled()
            navController.popBackStack()
        }
    }

    // Re-keyed on the current page, so the view model hears each page change, including the
    // initial page 0.
    DisposableEffect(pagerState.currentPage) {
        viewModel.onPageSelected(pagerState.currentPage)
        onDispose { }
    }

    AppScaffold(
        showDivider = false,
        title = title,
        navigation = NavigationAction(onClick = navController::popBackStack),
        snackbarHost = { AppSnackbarHost(actions) },
        topBar = StandardTopBar,
        insets = DefaultScaffoldInsets,
        bottomBar = {
            if (!hasMultiplePages || isLastPage.value) {
                DoneButton(
                    labels,
                    viewModel.state,
                ) { viewModel.onDone(actions) }
            }
        },
        content = { paddingValues ->
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.padding(paddingValues),
            ) { page ->
                IceMakerContent(
                    icemakerViewModel = viewModel,
                    actions = actions,
                    step = state.steps[page],
                    contentPadding = page == pagerState.pageCount - 1,
                    showHeader = page == 0,
                )
            }
        },
    )
}

/**
 * Renders nothing unless showIceMakerToggle is set. A null isIceMakerOn shows the switch as off,
 * and each flip goes to switchIceMakerToggle.
 */
@Composable
fun IceMakerHeader(
    icemakerViewModel: IceMakerViewModel,
) {
    val labels = koinInject<Labels>()
    val state = icemakerViewModel.state
    if (state.showIceMakerToggle) {
        SettingsRow(
            modifier = Modifier.padding(
                start = AppTheme.dimensions.padding9,
                top = AppTheme.dimensions.padding12,
                end = AppTheme.dimensions.padding9,
            ),
            text = labels.forKey("IceMaker_Header"),
            colour = ContentColor.OnSurface,
            trailing = switchTrailing(
                loading = false,
                checked = state.isIceMakerOn ?: false,
                enabled = true,
                onCheckedChange = icemakerViewModel::switchIceMakerToggle,
            ),
        )
    }
}

/**
 * Stacks the step's optional image, description and div text, then the toggle header and an
 * optional Done button, in one vertically scrolling column. Each optional part is skipped when its
 * field is null.
 */
@Composable
fun IceMakerContent(
    icemakerViewModel: IceMakerViewModel,
    actions: SnackbarActions,
    step: StepContent,
    contentPadding: Boolean,
    showHeader: Boolean,
) {
    val labels = koinInject<Labels>()
    val state = icemakerViewModel.state
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
    ) {
        step.image?.let {
            RemoteImage(
                it,
                labels.text(step.imageDescription),
                Modifier
                    .padding(
                        top = AppTheme.dimensions.padding3,
                        bottom = AppTheme.dimensions.padding5
                    )
                    .fillMaxWidth(),
            )
        }

        step.description?.let {
            AppText(
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimensions.padding7,
                        top = if (step.image != null) AppTheme.dimensions.padding4 else AppTheme.dimensions.padding6,
                        end = AppTheme.dimensions.padding7,
                    ),
                text = labels.text(it),
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.onSurfaceVariant
            )
        }

        step.div?.let {
            // On the flagged page the div label is filled with primaryValue and secondaryValue; on
            // other pages it is shown as plain text.
            val text = if (contentPadding) {
                labels.format(it, state.primaryValue, state.secondaryValue)
            } else labels.text(it)
            AppText(
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimensions.padding7,
                        top = AppTheme.dimensions.padding3,
                        end = AppTheme.dimensions.padding7,
                    ),
                text = text,
                style = AppTheme.typography.bodyLarge,
                color = AppTheme.colors.onSurface
            )
        }

        if (showHeader && state.showIceMakerToggle) {
            IceMakerHeader(
                icemakerViewModel = icemakerViewModel
            )
        }

        // In dark theme the last page also shows a Done button inside the scrolling content, in
        // addition to the one in the bottom bar.
        if (contentPadding && isSystemInDarkTheme()) {
            VerticalSpacer(AppTheme.dimensions.padding2)
            Column(
                modifier = Modifier.align(
                    Alignment.CenterHorizontally
                )
            ) {
                DoneButton(
                    labels = labels,
                    state = icemakerViewModel.state,
                    onDone = {
                        icemakerViewModel.onDone(actions)
                    }
                )
            }
        }
        // Always ends the column with space equal to padding2 plus the mobile navigation height.
        VerticalSpacer(
            AppTheme.dimensions.padding2 + AppTheme.dimensions.navigationHeightMobile
        )
    }
}


/**
 * Runs in the composition body, not in an effect. On each pass it checks for a visible snackbar
 * message and a pending navigation event, acts on each, and writes back a copy with the flag
 * cleared, so a later recomposition does not repeat it.
 */
@Composable
fun HandleIceMakerEffects(
    viewModel: IceMakerViewModel,
    navController: NavController,
    actions: SnackbarActions,
) {

    val labels = koinInject<Labels>()

    with(
        receiver = viewModel.snackbarMessage
    ) {
        if (visible) {
            with(actions) {

                val (style, text) =
                    if (isError)
                        // An error with an empty message falls back to the generic save-failed
                        // label. A success message is shown as is, even when empty.
                        SnackbarStyle.WARNING to message.ifEmpty { labels.forKey("snackbar_save_failed") }
                    else
                        SnackbarStyle.SUCCESS to message

                show(
                    style = style,
                    text = text
                )
            }

            // Clearing visible uses up the message; without it every recomposition would show the
            // snackbar again.
            viewModel.snackbarMessageState.value = copy(visible = false)
        }
    }

    with(viewModel.navigationEvent) {
        if (pending) {
            // An empty route means going back instead of to a new destination.
            if (route.isEmpty()) {
                navController.popBackStack()
            } else {
                navController.navigate(
                    route = route
                )
            }

            // Marks the event as handled so it triggers only once.
            viewModel.navigationEventState.value = copy(pending = false)
        }
    }
}

@Composable
fun DoneButton(
    labels: Labels,
    state: IceMakerState,
    onDone: () -> Unit,
) {
    // The reset-filters label replaces Done when that flag is set. Whether the button is enabled
    // comes only from isDoneEnabled, whichever label is shown.
    val key = if (state.showResetFiltersCta) {
        labelKey("ResetFilters_Singular_CTA")
    } else {
        labelKey("Done_Button")
    }
    AppButton(
        text = labels.text(key),
        colour = ButtonColour.EMPHASIS,
        enable = state.isDoneEnabled,
        onClick = onDone,
    )
}

/**
 * Passes the name and builder straight to navArgument, with no change.
 */
fun namedNavArgument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument =
    navArgument(name, builder)

// Resolves the back stack entry of this entry's parent graph, falling back to this entry.
@Composable
fun NavBackStackEntry.rememberParentEntry(navController: NavController): NavBackStackEntry {
    val parentId = destination.parent?.id
    // The search is cached per receiver entry, so the back stack is scanned once per entry. It
    // takes the first entry whose destination id matches the parent graph, and it returns this
    // when there is no parent or no match.
    return remember(this) {
        parentId?.let { id ->
            navController.currentBackStack.value.firstOrNull { it.destination.id == id }
        } ?: this
    }
}

// Interprets the bits of the value as an unsigned 64-bit number.
fun unsignedToDouble(value: Long): Double =
    (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)

// Formats the bits of the value as an unsigned 64-bit number in the given radix.
fun unsignedToString(value: Long, radix: Int): String {
    // Non-negative values read the same signed or unsigned, so the plain conversion is enough.
    if (value >= 0L) {
        return value.toString(radix)
    }
    // Unsigned division by the radix without a wider type: the work continues on the value shifted
    // right by one bit.
    val divisor = radix.toLong()
    // The shifted value is non-negative, so signed division works on it. Dividing and then
    // doubling gives an estimate that is at most one below the true unsigned quotient.
    var quotient = ((value ushr 1) / divisor) shl 1
    // This wraps in Long arithmetic. For -1 (unsigned 18446744073709551615) in radix 10, the
    // quotient estimate is 1844674407370955160 and the remainder comes out as 15.
    var remainder = value - quotient * divisor
    // Corrects the one-short estimate: in the example, 15 becomes 5 and the quotient becomes
    // 1844674407370955161.
    if (remainder >= divisor) {
        remainder -= divisor
        quotient += 1L
    }
    // The remainder is now a single digit below the radix, so appending it gives the full unsigned
    // text, here "18446744073709551615".
    return quotient.toString(radix) + remainder.toString(radix)
}

/** The fridge filter's how-to-change route in the compiled form app.actions.ActionRouter calls (the changed flags first): [HowToChangeFilterRoute]. */
fun IceMakerScreen(changed: Int, viewModel: app.actions2.ActionViewModel?, navController: androidx.navigation.NavController, composer: androidx.compose.runtime.Composer) {
    // Rendering runs entirely inside composeInto, with the caller's composer and change flags
    // passed through unchanged.
    composeInto(composer, changed) { HowToChangeFilterRoute(viewModel, navController) }
}

/** IceMakerScreen in the compiled form (app.feedback3.DispatchLambda): [HowToChangeFilterScreen]. */
fun IceMakerScreen(controller: app.fridge.control2.FridgeController, navController: androidx.navigation.NavController, snackbarController: app.snackbar.SnackbarController, composer: androidx.compose.runtime.Composer, changed: Int) {
    // Forwards the controller, nav controller and snackbar controller to HowToChangeFilterScreen
    // inside composeInto.
    composeInto(composer, changed) { HowToChangeFilterScreen(controller, navController, snackbarController) }
}

/** HowToChangeFilterContent in the compiled form (app.feedback3.DispatchLambda): [HowToChangeFilterButton]. */
fun HowToChangeFilterContent(labels: app.connectivity2.LabelResolver, state: app.fridge.control2.HowToChangeFridgeFilterViewState, onClose: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    // Forwards the labels, state and close callback to HowToChangeFilterButton inside composeInto.
    composeInto(composer, changed) { HowToChangeFilterButton(labels, state, onClose) }
}

/** The ice maker's content for a fridge controller in the compiled form (app.hood.ui.DispatchLambda kind 7): [HowToChangeFilterPage]. */
@Suppress("UNUSED_PARAMETER")
fun IceMakerContent(
    controller: app.fridge.control2.FridgeController,
    snackbarController: app.snackbar.SnackbarController,
    slot: app.coldstorage.ContentSlot,
    contentPadding: Boolean,
    showHeader: Boolean,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    // The page receives the controller, slot and both layout flags, run inside composeInto with
    // the given composer and change flags.
    composeInto(composer, changed) { HowToChangeFilterPage(controller, slot, contentPadding, showHeader) }
}
