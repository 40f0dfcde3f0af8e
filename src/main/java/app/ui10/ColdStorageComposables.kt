/*
 * Builds a Compose screen for chilling drinks, along with smaller composables that render a
 * ChillDrinksViewState and some usage-history widgets. ColdStorageScreen gets a
 * ScannerViewModelBase through StoreViewModelFactory, reads its uiState and passes the state and
 * view model into the three slots of a FullPanel. HandleEffects watches the view model's message
 * and navigation values and acts on each one once, then writes back a copy marked as handled. The
 * other composables are stateless: they take state plus callbacks and get their strings from an
 * injected LabelResolver or from Android resources.
 */
@file:JvmName("ColdStorageComposables")
package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import app.R
import app.actions2.ActionViewModel
import app.animation.LogLevel2
import app.api.Keys
import app.appliance.ui.ChillDrinksViewState
import app.appliance.ui.ScannerViewModelBase
import app.components.AppDataItem
import app.components.AppDataRow
import app.components.AppTitleLabel
import app.components.Gap
import app.compose3.ApplianceScreenContent
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import datepicker.DateRangePickerContent2 as DateRangePickerContent
import app.selection.SelectableItems
import app.settings.items.ListItem
import app.settings.items.ListItems
import app.chart2.VerticalPosition
import app.snackbar.SnackbarController
import app.snackbar.rememberSnackbarController
import app.store.viewmodel.StoreViewModelFactory
import theme.AppTheme
import app.timer.CircularTimer
import app.timer.TimerSize
import app.topbar.createEntry
import app.ui11.AppText
import app.progress.LoadingIndicator
import app.ui5.FullPanel2 as FullPanel
import app.usage.ChartDataItem
import app.usage.HistoryPeriod
import app.usage.UsageResourceDescription

import org.koin.compose.koinInject
import app.selection.ItemSelector
import app.ui10.isWarning

import kotlin.time.Duration.Companion.seconds

@Composable
fun ShowTextLabel(text: String) {
    // Only horizontal screen padding is applied, so any vertical spacing around this label has to
    // come from the caller.
    AppText(
        modifier = Modifier
            .padding(horizontal = AppTheme.spacing.screenPadding),
        text = text,
        style = AppTheme.typography.title,
        color = AppTheme.colors.textPrimary,
    )
}

@Composable
fun ColdStorageScreen(
    actionViewModel: ActionViewModel,
    navController: NavController
) {
    // Koin supplies the resolver on each composition, and it is passed down to the bottom content
    // rather than fetched again there.
    val labelResolver: LabelResolver = koinInject()
    // viewModel() returns the instance already held by the current ViewModelStoreOwner, so the
    // factory wrapping actionViewModel is used only when no instance exists yet.
    val viewModel: ScannerViewModelBase = viewModel(factory = StoreViewModelFactory(actionViewModel))
    val uiState = viewModel.uiState
    val snackbarController = rememberSnackbarController()

    // Effects are declared before the panel is built; any pending message or navigation is
    // consumed once this composition has been applied.
    HandleEffects(
        viewModel = viewModel,
        navController = navController,
        snackbarController = snackbarController,
    )

    // Chooses a label key, not a resolved string: Remote_Stop while uiState.isRunning is true and
    // Start_Button otherwise, and it follows every change in that flag.
    val startLabel by rememberUpdatedState(
        if (uiState.isRunning) {
            Keys.keyOf("Remote_Stop")
        } else {
            Keys.keyOf("Start_Button")
        }
    )

    // The header is resolved once here, and navController::popBackStack is handed to createEntry
    // as the action for the top-right entry.
    FullPanel(
        title = labelResolver.getString(Keys.keyOf("ColdStorage_ChillDrinks_Header")),
        rightTop = createEntry(false, navController::popBackStack),
        topComponent = {
            ChillDrinksTopContent(
                state = snackbarController,
            )
        },
        bottomComponent = {
            ChillDrinksMainContent(
                labelResolver = labelResolver,
                uiState = uiState,
                viewModel = viewModel,
                startLabel = startLabel,
            )
        },
        content = {
            ChillDrinksScreenContent(
                uiState = uiState,
                viewModel = viewModel,
            )
        },
    )
}

@Composable
fun ChillDrinksContent(
    state: ChillDrinksViewState,
) {
    val labelResolver: LabelResolver = koinInject()
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Gap(AppTheme.spacing.timerSpacing)
        // The remaining time is turned into a Duration with .seconds, while total is passed as the
        // raw totalSeconds value; for example, 90 remaining out of 300 passes 90.seconds and 300.
        CircularTimer(
            modifier = Modifier,
            duration = state.remainingSeconds.seconds,
            total = state.totalSeconds,
            size = TimerSize.BIG,
            isAnimated = true,
        )
        // The gap below the timer equals timerSpacing plus smallSpacing, which makes it larger
        // than the gap above.
        Gap(AppTheme.spacing.timerSpacing + AppTheme.spacing.smallSpacing)
        // Two non-clickable rows show the drink size, with its alternate title, and the target
        // temperature; the temperature subtitle comes from ResourceStrings instead of the injected
        // resolver.
        AppDataRow(
            position = VerticalPosition.BOTTOM,
            onClick = null,
            items = ListItems(
                items = listOf(
                    ListItem(
                        title = state.drinkSizeTitle,
                        subtitle = labelResolver.getString(Keys.keyOf("DrinkSize_Header")),
                        alternate = state.drinkSizeAltTitle,
                    ),
                    ListItem(
                        title = state.drinkTemperatureTitle,
                        subtitle = ResourceStrings.getString(
                            Keys.keyOf("TargetTemperature_Long_Header")
                        ),
                    )
                ),
            )
        )
    }
}

@Composable
fun ChillDrinksBody(
    state: ChillDrinksViewState,
    callback1: (Int) -> Unit,
    callback2: (Int) -> Unit,
) {
    val labelResolver: LabelResolver = koinInject()
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Gap(AppTheme.spacing.topSpacing)
        AppText(
            modifier = Modifier.padding(
                horizontal = AppTheme.spacing.textPadding,
            ),
            text = labelResolver.getString(Keys.keyOf("ColdStorage_ChillDrinks_Body")),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
        )
        Gap(AppTheme.spacing.itemSpacing)
        // callback1 receives the index of the chosen drink size and callback2 receives the value
        // picked in the temperature list; both are forwarded unchanged.
        DrinkSizeSelector(
            uiState = state,
            onSizeSelected = { callback1(it) },
        )
        Gap(AppTheme.spacing.itemSpacing)
        TemperatureSlider(
            uiState = state,
            onValueSelected = { callback2(it) },
        )
        // The two spacers have equal weight, so they split the leftover height evenly above and
        // below the cooling time, each capped at sectionSpacing; for example, 100dp free with a
        // 40dp cap gives 40dp each.
        Spacer(
            modifier = Modifier
                .heightIn(max = AppTheme.spacing.sectionSpacing)
                .weight(1f)
        )
        CoolingTimeSection(uiState = state)
        Spacer(
            modifier = Modifier
                .heightIn(max = AppTheme.spacing.sectionSpacing)
                .weight(1f)
        )
    }
}

@Composable
fun CoolingTimeSection(
    uiState: ChillDrinksViewState,
) {
    val labelResolver: LabelResolver = koinInject()
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Shows the precomputed coolingTimeSectionTitle as the value under a resolved
        // CoolingTime_Header label.
        AppDataItem(
            position = VerticalPosition.BOTTOM,
            value = uiState.coolingTimeSectionTitle,
            label = labelResolver.getString(Keys.keyOf("CoolingTime_Header")),
        )
    }
}

@Composable
fun DrinkSizeSelector(
    uiState: ChillDrinksViewState,
    onSizeSelected: (Int) -> Unit,
) {
    val labelResolver: LabelResolver = koinInject()
    val selectedIndex = uiState.selectedSizeTabIndex
    val drinkSizes = uiState.drinkSizesList
    // selectedSizeTabIndex has to be a valid index into drinkSizesList, or this lookup throws
    // before anything is drawn.
    val selectedLabel = drinkSizes[selectedIndex].title
    Column {
        AppTitleLabel(
            title = labelResolver.getString(Keys.keyOf("DrinkSize_Header"))
        )
        // The selector works with titles, and the callback maps the chosen title back to an index
        // with indexOfFirst. If titles repeat, the first match wins, and a title with no match
        // gives -1.
        ItemSelector(
            items = SelectableItems(drinkSizes),
            selectedValue = selectedLabel,
            onValueSelected = { selected: String ->
                onSizeSelected(uiState.drinkSizesList.indexOfFirst { it.title == selected })
            },
        )
    }
}

@Composable
fun ContentOrProgress(
    isRunning: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The content slot is shown only when isRunning is true; when it is false, the caller's
    // content is not composed at all.
    if (isRunning) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    } else {
        // fillMaxSize followed by wrapContentSize takes up all available space and centers the
        // indicator inside it.
        LoadingIndicator(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(),
        )
    }
}

@Composable
fun GraphWithTimeScale(
    modifier: Modifier = Modifier,
    graphContent: ChartDataItem,
    content: @Composable () -> Unit,
    dispatch: @Composable () -> Unit,
    selectedTimeScale: HistoryPeriod,
    barWidth: Int,
    maxCount: Float,
    onTimeScaleChanged: (HistoryPeriod) -> Unit,
    onValueSelected: (Int) -> Unit,
) {
    val labelResolver: LabelResolver = koinInject()

    ApplianceScreenContent(
        modifier = modifier,
    ) {
        // Arguments are passed under different names: maxCount goes in as selectedValue, barWidth
        // as propertyId, onValueSelected as callback1 and onTimeScaleChanged as callback2, so
        // their order matters when this call is edited.
        DateRangePickerContent(
            chartDataItem = graphContent,
            composableLambda = content,
            dispatch = dispatch,
            historyPeriod = selectedTimeScale,
            selectedValue = maxCount,
            propertyId = barWidth,
            callback1 = onValueSelected,
            callback2 = onTimeScaleChanged,
            labelResolver = labelResolver,
        )
    }
}

@Composable
fun ResourceList(
    resources: List<UsageResourceDescription>,
) {
    Row {
        // Each resource becomes one column in a single horizontal row, with no scrolling, so a
        // long list can run past the screen width.
        resources.forEach { resource ->
            Column(
                modifier = Modifier
                    .padding(
                        start = AppTheme.spacing.screenPadding,
                        end = AppTheme.spacing.endPadding,
                    )
                    .clearAndSetSemantics {
                        // clearAndSetSemantics replaces the child texts with one spoken
                        // description joined by spaces; for example, name Water, description 12 L
                        // and timestamp Today are read as "Water 12 L Today".
                        contentDescription = "${resource.name} ${resource.description} ${resource.timestamp}"
                    }
            ) {
                AppText(
                    text = resource.name,
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.textSecondary,
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppText(
                        text = resource.description,
                        style = AppTheme.typography.label,
                        color = AppTheme.colors.textPrimary,
                    )
                    Gap(AppTheme.spacing.inlineSpacing)
                    AppText(
                        text = resource.timestamp,
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textSecondary,
                    )
                }
            }
        }
    }
}

@Composable
fun HandleEffects(
    viewModel: ScannerViewModelBase,
    navController: NavController,
    snackbarController: SnackbarController,
) {
    // This is keyed on the message value, so it restarts whenever the view model exposes a
    // different message; if visible is false, nothing happens.
    LaunchedEffect(viewModel.message) {
        if (viewModel.message.visible) {
            // A warning message is shown at WARNING level and any other message at INFO.
            snackbarController.showSnackbar(
                level = if (viewModel.message.isWarning) LogLevel2.WARNING else LogLevel2.INFO,
                message = viewModel.message.text,
            )

            // Resetting visible to false after showing is what stops the snackbar from firing again
            // for the same message; this runs in an effect, not during composition.
            viewModel.messageState.value = viewModel.message.copy(
                visible = false,
            )
        }
    }

    // This is keyed on the navigation value and acts only when progress is true, so a request that
    // has already been handled does not navigate a second time.
    LaunchedEffect(viewModel.navigation) {
        if (viewModel.navigation.progress) {
            val route = viewModel.navigation.destination
            // An empty destination is treated as a request to go back rather than as a route to
            // navigate to.
            if (route.isEmpty()) {
                navController.popBackStack()
            } else {
                navController.navigate(route)
            }
            // progress is cleared only after the navigation call has been made, with the same
            // pattern used for messages above.
            viewModel.navigationState.value = viewModel.navigation.copy(
                progress = false,
            )
        }
    }
}

@Composable
fun TemperatureSlider(
    uiState: ChillDrinksViewState,
    onValueSelected: (Int) -> Unit,
) {
    val labelResolver: LabelResolver = koinInject()
    // Bounded height so the list can be placed inside a scrolling parent
    LazyColumn(
        modifier = Modifier
            .heightIn(max = 10000.dp),
    ) {
        // The rows come from temperatureItems, which gets the same resolver and state; the
        // selection callback is passed straight through.
        temperatureItems(
            labelResolver = labelResolver,
            uiState = uiState,
            onValueSelected = onValueSelected,
        )
    }
}

@Composable
fun labelForDrinkSize(
    sizeIndex: Int,
): String {
    // Read so the label is recomposed on configuration changes
    LocalConfiguration.current
    // Strings are read from the current context's resources, so they follow the active locale.
    val resources = LocalContext.current.resources
    // Indexes 0 to 6 each map to their own string resource; for example, 2 gives ChillMilkTemp.
    // Any other value, including negatives, returns an empty string.
    return when  {
        sizeIndex == 0 -> resources.getString(R.string.ChillDrinksTempNone)
        sizeIndex == 1 -> resources.getString(R.string.ChillDrinksTemp)
        sizeIndex == 2 -> resources.getString(R.string.ChillMilkTemp)
        sizeIndex == 3 -> resources.getString(R.string.ChillDrinksWithIceTemp)
        sizeIndex == 4 -> resources.getString(R.string.DeepChillTemp)
        sizeIndex == 5 -> resources.getString(R.string.SmartTemp)
        sizeIndex == 6 -> resources.getString(R.string.AntiForced)
        else -> ""
    }
}

/**
 * [ContentOrProgress] in the compiled form that app.device.ui.FlagDispatchLambda calls (the changed
 * flags first, [isRunning] last).
 */
fun ContentOrProgress(
    changed: Int,
    content: androidx.compose.runtime.internal.ComposableLambda,
    composer: androidx.compose.runtime.Composer,
    isRunning: Boolean,
) = theme.CompiledContent.run(composer, changed) {
    // This hands off to the two-argument overload; content is invoked with the receiving column
    // scope, the current composer and a flags value of 0.
    ContentOrProgress(isRunning) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
}
