package app.screens2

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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.coldstorage.ContentSlot
import app.components.RemoteImage
import app.connectivity2.LabelResolver
import app.filter2.Host
import app.fridge.control2.FridgeController
import app.fridge.control2.FridgeResetFilterCoroutine
import app.fridge.control2.HowToChangeFridgeFilterViewModel
import app.fridge.control2.HowToChangeFridgeFilterViewState
import app.fridge.control2.IsLastIndexCheck
import app.fridge.control2.RefreshAfterAction
import app.progress.MaterialTheme as ContentColor
import app.snackbar.SnackbarController
import app.snackbar.rememberSnackbarController
import app.store.viewmodel.StoreViewModelFactory
import app.ui.ObserveViewModelEvents
import app.ui11.AppText
import buttons.ButtonColour
import components.AppButton
import components.SettingsRow
import kotlinx.coroutines.CoroutineScope
import listitems.switchTrailing
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import scaffold.AppScaffold
import scaffold.DefaultScaffoldInsets
import theme.AppTheme
import topbar.BackHandlerState as NavigationAction
import topbar.StandardTopBar

// The fridge's guide to changing a filter (howToChangeFridgeFilterViewRoute/{selectedFilterType}) in
// its plainest working form, laid out like the tree's IceMakerScreen: the filter's
// steps one page each, the ice maker switch on the first page where the state shows it, and on the
// last page the reset (or Done), which the view model sends to the fridge.

/** The route's screen: the guide's view model built by the store's factory for this back stack entry. */
@Composable
fun HowToChangeFilterRoute(actionViewModel: ActionViewModel?, navController: NavController) {
    val owner = actionViewModel ?: koinViewModel<ActionViewModel>()
    val controller = viewModel<HowToChangeFridgeFilterViewModel>(factory = StoreViewModelFactory(owner))
    HowToChangeFilterScreen(controller, navController, rememberSnackbarController())
}

/** The guide for [controller]'s filter: its steps, the ice maker switch, the reset, and back. */
@Composable
fun HowToChangeFilterScreen(
    controller: FridgeController,
    navController: NavController,
    snackbarController: SnackbarController,
) {
    val labels = koinInject<LabelResolver>()
    val state = controller.currentState()
    ObserveViewModelEvents(controller, navController, snackbarController.snackbarHostState, rememberCoroutineScope())
    // A reset done hands its success to the filter screen below and goes back to it.
    LaunchedEffect(state.isResetFilterSuccessful) {
        @Suppress("UNCHECKED_CAST")
        (FridgeResetFilterCoroutine(state, navController, controller, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    @Suppress("UNCHECKED_CAST")
    val steps = state.instructionsList as List<ContentSlot>
    val pagerState = rememberPagerState { steps.size }
    val isLastPage = remember { derivedStateOf(IsLastIndexCheck(pagerState, 0) as () -> Boolean) }
    DisposableEffect(pagerState.currentPage) {
        controller.observeSensor(pagerState.currentPage)
        onDispose { }
    }
    AppScaffold(
        showDivider = false,
        title = "${pagerState.currentPage + 1} of ${pagerState.pageCount}",
        navigation = NavigationAction(onClick = navController::popBackStack),
        snackbarHost = { snackbarController.Host() },
        topBar = StandardTopBar,
        insets = DefaultScaffoldInsets,
        bottomBar = {
            if (pagerState.pageCount <= 1 || isLastPage.value) {
                @Suppress("UNCHECKED_CAST")
                HowToChangeFilterButton(labels, state, RefreshAfterAction(snackbarController, controller, 0) as () -> Unit)
            }
        },
        content = { paddingValues ->
            HorizontalPager(state = pagerState, modifier = Modifier.padding(paddingValues)) { page ->
                HowToChangeFilterPage(controller, steps[page], page == steps.lastIndex, page == 0)
            }
        },
    )
}

/** The guide's last button: the filter's reset where [state] allows it, else Done; both run [onClose]. */
@Composable
fun HowToChangeFilterButton(labels: LabelResolver, state: HowToChangeFridgeFilterViewState, onClose: () -> Unit) {
    AppButton(
        text = labels.text(if (state.isResetFilterEnabled) "ResetFilters_Singular_CTA" else "Done_Button"),
        colour = ButtonColour.EMPHASIS,
        enable = !state.progress,
        onClick = onClose,
    )
}

/**
 * One step of the guide: its image, header and body (on the last page the body gets the appliance's
 * name and the filter's lifetime); the first page names the appliance and shows the ice maker switch.
 */
@Composable
fun HowToChangeFilterPage(controller: FridgeController, step: ContentSlot, lastPage: Boolean, showHeader: Boolean) {
    val labels = koinInject<LabelResolver>()
    val state = controller.currentState()
    val padding = Modifier.padding(
        start = AppTheme.dimensions.padding7,
        top = AppTheme.dimensions.padding3,
        end = AppTheme.dimensions.padding7,
    )
    Column(modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxSize()) {
        if (showHeader) {
            AppText(modifier = padding, text = state.applianceName, style = AppTheme.typography.bodyMedium, color = AppTheme.colors.onSurfaceVariant)
            if (state.isIceMakerSwitchVisible) {
                SettingsRow(
                    modifier = padding,
                    text = labels.text("IceMaker_Header"),
                    colour = ContentColor.OnSurface,
                    trailing = switchTrailing(
                        loading = state.progress,
                        checked = state.isIceMakerRunning ?: false,
                        enabled = true,
                        onCheckedChange = { controller.observeDoorAlarm(it) },
                    ),
                )
            }
        }
        step.image?.let { RemoteImage(it, step.altText?.let { alt -> labels.text(alt) }, Modifier.fillMaxWidth()) }
        AppText(modifier = padding, text = labels.text(step.header), style = AppTheme.typography.bodyLarge, color = AppTheme.colors.onSurface)
        val body = if (lastPage) labels.format(step.body, state.applianceName, state.maxLifeTimeString) else labels.text(step.body)
        AppText(modifier = padding, text = body, style = AppTheme.typography.bodyMedium, color = AppTheme.colors.onSurfaceVariant)
    }
}
