/*
 * Compose screens for a scheduler: SchedulerScreen pulls three view models from Koin, starts the
 * scheduler view model with the aggregator and presets, and shows a loading indicator until its
 * state is ready. SchedulerContent then builds a header with back and apply actions, a headline
 * with a settings button, a list of enabled presets, an optional info message and a cycle
 * timeline. User input flows back into the view models: choosing a preset goes to the aggregator,
 * while choosing a day, applying or discarding goes to the scheduler view model. The headline's
 * settings button and the list's add button both navigate to settingsRoute.
 */
package app.care.cycle

import app.button.ButtonStyle
import app.connectivity2.LabelResolver
import app.coroutine.timed.TimedHolder
import app.navigation13.Destination
import app.navigation13.SchedulerAction
import app.presets.PresetItem
import care.scheduler.preset.PresetsViewModel
import presets.PresetsState
import app.scheduler.effects.SchedulerStatusEffects
import app.scheduler.info.CareSchedulerViewModel3 as CareSchedulerViewModel
import app.scheduler.info.CycleState3 as CycleState
import app.scheduler.info.SchedulerInfo
import app.scheduler.info.SchedulerInfoAggregatorViewModel
import app.scheduler.info.SchedulerStatus
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarController
import app.snackbar.rememberSnackbarController
import app.ui.components.AppIconButton
import app.progress.LoadingIndicator
import app.ui.components.TextLabel
import app.ui.components.presetIconRes
import components.AppDivider
import app.divider.DividerOrientation
import app.divider.DividerThickness
import app.ui.list.ListComposables
import app.ui.list.ListConfig
import app.hood.ui.ListItem
import app.ui.navigation.rememberBackAction
import theme.AppTheme
import app.ui5.AppScreenContainer
import app.ui5.HeaderType
import app.ui5.NoInsets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import app.ui.components.knownPainterResource as painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavController
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.ui5.NoInsets.INSTANCE as NoInsets

object SchedulerScreens {

    /**
     * Built from the destination's toString plus a from query parameter naming the settings
     * action, so both entry points open settings with the same route.
     */
    val settingsRoute = Destination.ToSchedulerSettingsScreen.toString() + "?from=${SchedulerAction.SCHEDULER_VIEW_SETTINGS}"

    @Composable
    fun SchedulerScreen(
        navController: NavController,
        viewModel: CareSchedulerViewModel = koinViewModel(),
        aggregator: SchedulerInfoAggregatorViewModel = koinViewModel(),
        presets: PresetsViewModel = koinViewModel()
    ) {
        // Remembered across recompositions and passed down to the content, so the host in the
        // header shows the messages sent to this same controller.
        val snackbarController = rememberSnackbarController()
        val state by viewModel.state.collectAsState()
        // Keyed on Unit, so start runs once when the screen enters composition rather than on
        // every recomposition, and it gets the same aggregator and presets instances the content
        // uses.
        LaunchedEffect(Unit) { viewModel.start(aggregator, presets) }
        // Relaunches whenever state changes, handing each new state to showMessages; a launch
        // still running is cancelled when the next state arrives.
        LaunchedEffect(state, snackbarController) {
            snackbarController.showMessages(state)
        }
        // Aggregator events become snackbars, while events from the scheduler view model are
        // routed back into its own onEvent along with the nav controller.
        SchedulerStatusEffects.Observe(aggregator) { event ->
            snackbarController.show(event)
        }
        SchedulerStatusEffects.Observe(viewModel) { event ->
            viewModel.onEvent(event, navController)
        }

        val infoBanner = state.schedule
        // Content appears only when status is READY or APPLIED and a schedule exists; any other
        // status, or a null schedule, keeps the full-screen loading indicator.
        if ((state.status == SchedulerStatus.READY || state.status == SchedulerStatus.APPLIED) && infoBanner != null) {
            SchedulerContent(
                navController = navController,
                viewModel = viewModel,
                state = state,
                presets = presets,
                aggregator = aggregator,
                snackbarController = snackbarController
            )
        } else {
            LoadingIndicator(modifier = Modifier.fillMaxSize().wrapContentSize())
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun SchedulerContent(
        navController: NavController,
        viewModel: CareSchedulerViewModel,
        state: CycleState,
        presets: PresetsViewModel,
        aggregator: SchedulerInfoAggregatorViewModel,
        snackbarController: SnackbarController
    ) {
        // Aggregated info supplies the header title, the busy flag for the settings button and the
        // optional info message.
        val aggState by aggregator.state.collectAsState()
        // The presets state value is cast to PresetsState, so any other type throws
        // ClassCastException here.
        val presetList = (presets.state.collectAsState().value as PresetsState).items
        // Only enabled presets are listed, so list positions, state.selectedIndex and the index
        // given to onSelect all refer to this filtered list, and enabled[index] is the preset that
        // was tapped.
        val enabled = presetList.filterTo(ArrayList()) { it.enabled }
        // When the state is APPLIED, back calls discardChanges and stays on the screen; in every
        // other status it pops the back stack.
        val hasInfo = state.status == SchedulerStatus.APPLIED

        AppScreenContainer(
            modifier = Modifier.semantics(mergeDescendants = false) { testTagsAsResourceId = true },
            type = HeaderType.CENTRED,
            title = aggState.title,
            navigationAction = rememberBackAction(
                onClick = { if (hasInfo) viewModel.discardChanges() else navController.popBackStack() }
            ),
            snackbarHost = { AppSnackbarHost(snackbarController) },
            insets = NoInsets,
            actions = {
                SchedulerApplyBar(
                    state = state,
                    isApplied = hasInfo,
                    info = aggState,
                    onApply = { viewModel.apply() }
                )
            },
            content = {
                Column {
                    HeadlineSection(state = state, info = aggState, navController = navController)
                    SectionDivider()
                    ItemList(
                        selected = state.selectedIndex,
                        items = enabled,
                        navController = navController,
                        onSelect = { index -> aggregator.selectPreset(enabled[index]) }
                    )
                    InfoMessage(aggState)
                    LtrContainer(modifier = Modifier.fillMaxWidth(), viewModel = viewModel, state = state)
                }
            }
        )
    }

    // Keeps the cycle content laid out left-to-right regardless of the locale.
    @Composable
    fun LtrContainer(modifier: Modifier, viewModel: CareSchedulerViewModel, state: CycleState) {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // Each tapped day is forwarded unchanged to viewModel.selectDay.
            CycleTimeline(
                modifier = modifier,
                state = state,
                onDaySelected = { day -> viewModel.selectDay(day) }
            )
        }
    }

    @JvmStatic
    @Composable
    fun ItemList(
        selected: Int,
        items: ArrayList<PresetItem>,
        navController: NavController,
        onSelect: (Int) -> Unit
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Each preset's id string becomes the item label and only the item at position
            // selected is marked, so a selected value outside the list marks none.
            val mappedItems = items.mapIndexed { index, preset ->
                ListItem(
                    label = preset.id.toString(),
                    subtitle = preset.name,
                    leadingIcon = presetIconRes(preset.icon),
                    isSelected = index == selected
                )
            }
            // Remembered so the same holder survives recomposition; the add button's navigation
            // runs through its run call.
            val timedHolder = remember { TimedHolder() }
            // onItemClick recovers a position by matching the received string against each
            // preset's id.toString(); for ids 7, 3, 9, a click on "3" gives index 1 and
            // onSelect(1).
            ListComposables(
                items = mappedItems,
                config = ListConfig(header = null, scaleOnClick = true),
                showAddButton = true,
                scrollEnabled = true,
                onItemClick = { itemId -> onSelect(items.indexOfFirst { it.id.toString() == itemId }) },
                onAddClick = { timedHolder.run { navController.navigate(settingsRoute) } }
            )
        }
    }

    @Composable
    fun HeadlineSection(
        state: CycleState,
        info: SchedulerInfo,
        navController: NavController,
        labelResolver: LabelResolver = koinInject()
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .padding(start = AppTheme.dimensions.BaseLarge, bottom = AppTheme.dimensions.BaseLarge)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted Spacer after the title takes the leftover width, pushing the
                // settings button to the row's far end.
                TextLabel(
                    text = state.title,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textPrimary
                )
                Spacer(modifier = Modifier.weight(1.0F, true))
                // Disabled while info.isBusy is true; the test tag is exposed as a resource id
                // through the testTagsAsResourceId flag set on the screen container.
                AppIconButton(
                    modifier = Modifier
                        .padding(start = AppTheme.dimensions.BaseMedium)
                        .testTag("right side icon for headline section")
                        .semantics(mergeDescendants = false) { contentDescription = labelResolver.settingsLabel() },
                    icon = 2131166685,
                    style = ButtonStyle.GHOST,
                    enabled = !info.isBusy,
                    onClick = { navController.navigate(settingsRoute) }
                )
            }
        }
    }

    @Composable
    fun SectionDivider(enabled: Boolean = true) {
        // Horizontal padding is always applied; vertical padding is added only when enabled is
        // true (the default), so passing false lets the divider sit flush against its neighbours.
        AppDivider(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.BaseXLarge)
                .then(if (enabled) Modifier.padding(vertical = AppTheme.dimensions.BaseSmall) else Modifier),
            thickness = DividerThickness.Thin,
            orientation = DividerOrientation.Horizontal,
            fullWidth = true
        )
    }

    @Composable
    fun InfoMessage(info: SchedulerInfo) {
        // Any null along the chain, or an empty string, makes the whole row disappear instead of
        // showing a bare icon.
        val text = info.infoMessage?.content?.text
        if (!text.isNullOrEmpty()) {
            Row(modifier = Modifier.fillMaxWidth().padding(top = AppTheme.dimensions.BaseMedium)) {
                Image(
                    painter = painterResource(2131166229),
                    contentDescription = "Info",
                    colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)
                )
                // The weight gives the text all width left after the icon, so long messages wrap
                // instead of pushing the icon off the row.
                Text(
                    text = text,
                    modifier = Modifier.weight(1.0F, true).padding(start = AppTheme.dimensions.BaseMedium),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body
                )
            }
        }
    }
}
