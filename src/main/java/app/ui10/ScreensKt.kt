/*
 * Builds the Compose screens for adding a holiday task and for listing past cleanings, plus a few
 * helpers: a doneness lookup for food probe temperatures and a line-height setter for TextView. In
 * AddTaskScreen, user edits and the save click go to HolidayTaskViewModel. The model's one-shot
 * dialog and navigation requests come back through HandleScreenEvents, which runs on every
 * composition. CleaningHistoryList reads appliance state from the ActionViewModel dispatcher and
 * groups its history entries by year and month before handing a lazy list builder to the panel.
 */
@file:JvmName("ScreensKt")
package app.ui10

import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.core.util.Preconditions
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.R
import app.actions2.ActionViewModel
import app.api.Keys
import app.appliance.oven.DonenessLevel
import appliance.oven.FoodProbeDonenessInfo
import appliance.oven.MeatType
import cards.CardStyle
import cards.CardVariant as CardType
import cards.AppCard as InfoCard
import app.connectivity2.LabelResolver
import app.connectivity2.getString
import app.ui10.EmptyHistoryCard as EmptyCard
import app.fridge.holidaytask.HolidayTaskViewModel
import app.fridge.holidaytask.HolidayTaskViewState
import app.fridge.holidaytask.TaskViewModel
import app.holiday.HolidayLimits
import app.snackbar.SnackbarType
import app.scaffold.LazyContent
import app.ui10.ScreenPanel as PanelContainer
import topbar.BackHandlerState as BackNavigation
import topbar.ActionHandler as TopBarAction
import app.snackbar.SnackbarController
import app.snackbar.AppSnackbarHost
import app.snackbar.rememberSnackbarController
import app.store.viewmodel.StoreViewModelFactory
import app.progress.MaterialTheme as TextColor
import theme.AppTheme
import app.device.TimeFormatter
import app.ui11.AppText
import app.ui.components.AppIcon
import app.ui5.DateTimeSelector
import app.ui10.EmptyCardHeader
import app.ui5.cleaningRoute
import app.util.MonthNames
import wellbeing.WellbeingRvcHistoryGrouping
import wellbeing.WellbeingStateBase
import app.ui10.WellbeingTimeText2 as WellbeingTimeText
import app.screens2.VerticalSpacer
import java.time.LocalDateTime
import kotlinx.coroutines.flow.asStateFlow
import app.ui11.asStateFlow
import app.ui11.coreState
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.ui10.navigationStateHolder

@Composable
fun AddTaskScreen(
    navController: NavController,
    donenessInfo: LabelResolver = koinInject(),
) {
    // The factory wraps this action view model. viewModel() uses the factory only when no
    // TaskViewModel exists yet in the current owner, so later recompositions get the same instance
    // even though a new factory is built each time.
    val actionViewModel = koinViewModel<ActionViewModel>()
    val storeViewModel = StoreViewModelFactory(actionViewModel)
    // The task view model is built by a factory around the shared store view model.
    val holidayViewModel = viewModel<TaskViewModel>(factory = storeViewModel) as HolidayTaskViewModel
    // The `as` cast throws ClassCastException if the factory yields a TaskViewModel that is not a
    // HolidayTaskViewModel.
    val uiState = holidayViewModel.uiState

    val snackbarController = rememberSnackbarController()

    // Runs before the panel is emitted, on every composition, so a pending snackbar or navigation
    // request raised by a save is consumed on the next recomposition.
    HandleScreenEvents(holidayViewModel, navController, snackbarController)

    // The remember calls keep each click lambda the same object across recompositions, changing
    // only when its key changes. The trailing Unit makes the back lambda return Unit instead of
    // the Boolean from popBackStack.
    PanelContainer(
        modifier = Modifier.imePadding(),
        title = uiState.applianceName,
        navigationIcon = BackNavigation(onClick = remember(navController) { { navController.popBackStack(); Unit } }),
        action = TopBarAction(onClick = remember(holidayViewModel) { { holidayViewModel.onSaveClicked() } }),
        snackbarHost = { AppSnackbarHost(snackbarController) },
        content = {
            AddTaskContent(
                uiState,
                holidayViewModel::onNameChanged,
                holidayViewModel::onDateTimeSet,
                donenessInfo,
            )
        },
        bottomBar = { AddTaskBottomBar(uiState, holidayViewModel) },
    )
}

@Composable
fun AddTaskContent(
    state: HolidayTaskViewState,
    onNameChanged: (String) -> Unit,
    onDateTimeSet: (LocalDateTime) -> Unit,
    donenessInfo: LabelResolver = koinInject(),
    timeFormatter: TimeFormatter = koinInject(),
) {
    Column {
        // Labels are resolved through the injected LabelResolver by text key, so the displayed
        // wording depends on that resolver.
        val nameLabel = donenessInfo.getString(Keys.textKey("Name_Label"))

        // Each keystroke goes straight to onNameChanged, and the field shows state.name. Text
        // appears only once the view model reflects the change back into the state.
        TextInputField(
            value = state.name,
            label = nameLabel,
            textColor = TextColor.OnBackground,
            onValueChange = onNameChanged,
        )
        InfoCard(
            style = CardStyle(CardType.Default),
            content = { HolidayInfoContent(donenessInfo, state) },
        )
        // The selected date and time come back through onDateTimeSet, while the value shown always
        // comes from state.dateTime.
        DateTimeSelector(
            Modifier.padding(top = AppTheme.spacing.medium),
            donenessInfo,
            timeFormatter,
            state.dateTime,
            false,
            onDateTimeSet,
        )
        Row(modifier = Modifier.padding(top = AppTheme.spacing.medium)) {
            AppIcon(
                modifier = Modifier.padding(end = AppTheme.spacing.small),
                painter = painterResource(2131166229),
                colorFilter = ColorFilter.tint(AppTheme.colors.onBackground),
            )
            // The footnote is formatted with the maximum day count from the default holiday
            // limits, converted to text, so the note follows that limit.
            AppText(
                text = donenessInfo.format(
                    Keys.textKey("AddTask_Vacation_Footnote"),
                    HolidayLimits.Default.maxDays.toString(),
                ),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.onBackground,
            )
        }
    }
}


@Composable
fun EmptyHistoryState(donenessInfo: LabelResolver) {
    EmptyCardHeader(
        // One EmptyCard holds both the heading and the body line.
        card = EmptyCard(
            headline = donenessInfo.getString(Keys.textKey("Remote_History_EmptyState_Body")),
            description = donenessInfo.getString(Keys.textKey("History_EmptyRVC_Body")),
            imageId = R.drawable.ic_history,
        ),
    )
}

/**
 * Consumes the pending snackbar message and navigation request of the view model,
 * resetting each one after it has been handled.
 */
@Composable
internal fun HandleScreenEvents(
    holidayViewModel: HolidayTaskViewModel,
    navController: NavController,
    snackbarController: SnackbarController,
) {
    // The progress flag marks an unconsumed message. The warning flag picks WARNING over INFO.
    if (holidayViewModel.dialogState.progress) {
        snackbarController.showSnackbar(
            if (holidayViewModel.dialogState.isWarning) SnackbarType.WARNING else SnackbarType.INFO,
            holidayViewModel.dialogState.message,
        )

        // Clearing progress is what makes the message one-shot: without it, every recomposition
        // would show the snackbar again.
        holidayViewModel.dialogState.value = holidayViewModel.dialogState.copy(progress = false)
    }

    // Three outcomes: a new task goes to the cleaning route built from infoMessage; an existing
    // task with an empty infoMessage just pops back; otherwise infoMessage is used directly as a
    // navigation route.
    if (holidayViewModel.navigationState.progress) {

        if (holidayViewModel.navigationState.isNewTask) {
            navController.cleaningRoute(holidayViewModel.navigationState.infoMessage)
        } else if (holidayViewModel.navigationState.infoMessage.isEmpty()) {
            navController.popBackStack()
        } else {
            navController.navigate(holidayViewModel.navigationState.infoMessage)
        }

        // Reset through navigationStateHolder so the navigation fires only once, the same way the
        // dialog flag is cleared above.
        holidayViewModel.navigationStateHolder.value = holidayViewModel.navigationState.copy(progress = false)
    }

}

@Composable
fun CleaningHistoryList(
    cleaningViewModel: ActionViewModel,
    navController: NavController,
    applianceId: String,
) {

    // The resolver is created once per composition slot and reused across recompositions.
    val donenessInfo = remember { LabelResolver() }

    // Collecting the dispatcher state as Compose state makes this screen recompose whenever the
    // appliance map changes.
    val uiState = cleaningViewModel.dispatcher
        .state
        .asStateFlow()
        .collectAsState()
        .value

    // If the appliance id is missing or its state is not a WellbeingStateBase, the composable
    // returns early and emits nothing. Missing settings give an empty history.
    val rvc = uiState.coreState.appliances.get(applianceId) as? WellbeingStateBase ?: return
    val history = rvc.settings?.entries ?: emptyList()

    // Entries are grouped by year, then by month within each year.
    val yearGroupings = history
        .groupBy { ClockUtil.format(it.startTime, it.endTime).date.localDateTime.year }
        .mapValues { (year, yearEntries) ->
            WellbeingRvcHistoryGrouping(
                year,
                yearEntries
                    .groupBy { ClockUtil.format(it.startTime, it.endTime).date.localDateTime.monthValue }
                    .mapValues { (month, monthEntries) ->
                        WellbeingTimeText(
                            month,
                            monthEntries.sumOf { it.amount },
                            donenessInfo.getString(MonthNames.monthNominative(month)),
                            monthEntries.sortedByDescending { it.startTime },
                        )
                    }
                    .map { it.value }
                    .sortedByDescending { it.month },
            )
        }
        .map { it.value }
        .sortedByDescending { it.year }

    // Taken from the first history entry only. With no entries, the fallback string is used.
    val yearHeaderLabel = history.firstOrNull()?.let { donenessInfo.getString(it.headerKey()) } ?: ""

    val title = donenessInfo.getString(Keys.textKey("RVC_Remote_AllCleanings_Header"))
    val backNavigation = BackNavigation(onClick = remember(navController) { { navController.popBackStack(); Unit } })
    // remember compares its keys with equals, so a grouping list rebuilt with the same content
    // keeps the same lambda, and the lazy list content is rebuilt only when a key really changes.
    val listContent: LazyListScope.() -> Unit =
        remember(yearGroupings, donenessInfo, yearHeaderLabel, navController, applianceId) {
            { cleaningHistoryItems(yearGroupings, donenessInfo, navController, applianceId, yearHeaderLabel) }
        }

    PanelContainer(
        title = title,
        navigationIcon = backNavigation,
        contentType = LazyContent,
        lazyContent = listContent,
    )

}



@Composable
fun YearHeader(
    yearGroup: WellbeingRvcHistoryGrouping,
    topPadding: Int
) {
    // Only whether topPadding is zero matters: any nonzero value adds the same large gap, which
    // separates later year sections from the one above.
    if (topPadding != 0) Spacer(Modifier.height(AppTheme.spacing.large))
    AppText(
        text = yearGroup.year.toString(),
        style = AppTheme.typography.headline,
        color = AppTheme.colors.onBackground,
    )
    VerticalSpacer(AppTheme.spacing.extraSmall)
}

/**
 * Returns a label only when the target lies in the probe's temperature range and in one of the
 * bands below; otherwise it returns null. Example: beef at 62 gives MediumRare, while beef at 81
 * gives null even if the range allows it.
 */
fun donenessLabel(info: FoodProbeDonenessInfo, targetTemp: Int?): DonenessLevel? {
    return when (info.meatType) {
        MeatType.BEEF -> {
            if (info.temperatureRange.contains(targetTemp))
                when (targetTemp) {
                    in 55..60 -> DonenessLevel(Keys.textKey("Doneness_Rare"))
                    in 61..64 -> DonenessLevel(Keys.textKey("Doneness_MediumRare"))
                    in 65..70 -> DonenessLevel(Keys.textKey("Doneness_Medium"))
                    in 71..74 -> DonenessLevel(Keys.textKey("Doneness_MediumWell"))
                    in 75..80 -> DonenessLevel(Keys.textKey("Doneness_WellDone"))
                    else -> null
                } else null
        }
        MeatType.PORK, MeatType.POULTRY -> {
            // Pork and poultry have a single band, so a target of 82 inside the range gives Ideal
            // and 79 gives null.
            if (info.temperatureRange.contains(targetTemp) && targetTemp in 80..85)
                DonenessLevel(Keys.textKey("Doneness_Ideal"))
            else null
        }
        MeatType.LAMB -> {
            if (info.temperatureRange.contains(targetTemp))
                when (targetTemp) {
                    in 55..60 -> DonenessLevel(Keys.textKey("Doneness_Rare"))
                    in 61..64 -> DonenessLevel(Keys.textKey("Doneness_MediumRare"))
                    in 65..70 -> DonenessLevel(Keys.textKey("Doneness_Medium"))
                    in 71..74 -> DonenessLevel(Keys.textKey("Doneness_MediumWell"))
                    in 75..85 -> DonenessLevel(Keys.textKey("Doneness_WellDone"))
                    else -> null
                } else null
        }
        MeatType.FISH -> {
            if (info.temperatureRange.contains(targetTemp))
                // For fish, WellDone matches only exactly 75. A target of 72 gives Medium.
                when (targetTemp) {
                    in 65..69 -> DonenessLevel(Keys.textKey("Doneness_MediumRare"))
                    in 70..74 -> DonenessLevel(Keys.textKey("Doneness_Medium"))
                    in 75..75 -> DonenessLevel(Keys.textKey("Doneness_WellDone"))
                    else -> null
                } else null
        }
    }
}



fun TextView.applyLineSpacing(target: Int) {
    // A negative target throws IllegalArgumentException before the TextView is touched.
    Preconditions.checkArgumentNonnegative(target)
    // With a null argument, getFontMetricsInt returns the font's recommended line spacing in
    // pixels for the current paint, which is the baseline the extra spacing is measured from.
    val base = paint.getFontMetricsInt(null)
    // When the target already equals the font spacing, nothing is set and any earlier spacing
    // stays. Example: base 20 and target 24 add 4 px; target 18 adds -2 px and tightens the lines.
    if (target != base) {
        setLineSpacing((target - base).toFloat(), 1f)
    }
}

/** HolidayTaskScreen in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
@Suppress("UNUSED_PARAMETER")
fun HolidayTaskScreen(viewModel: app.fridge.holidaytask.TaskViewModel, navController: androidx.navigation.NavController, snackbarController: app.snackbar.SnackbarController, composer: androidx.compose.runtime.Composer, changed: Int) {
    // Only the destination name, navController, composer and changed mask are passed on.
    app.navigation9.showPlainDestination("HolidayTaskScreen", navController, composer, changed)
}

/**
 * The holiday task as DispatchFunction (variant 7) calls it: its title, appliance, message, task name and time, a
 * progress mark while it works; save hands the state to [onSave] and, for a task that exists, delete to [onDelete],
 * each while the state enables it.
 */
@androidx.compose.runtime.Composable
fun holidayTaskScreen(
    state: app.fridge.holidaytask.HolidayTaskViewState,
    onSave: (Any?) -> Unit,
    onDelete: (Any?) -> Unit,
    labels: app.connectivity2.LabelResolver,
    formatter: app.device.TimeFormatter,
) {
    androidx.compose.foundation.layout.Column {
        androidx.compose.material3.Text(state.topBarTitle)
        androidx.compose.material3.Text(state.applianceName)
        androidx.compose.material3.Text(state.infoMessage)
        androidx.compose.material3.Text(state.taskTitle)
        androidx.compose.material3.Text(state.dateTime.toString())
        // A single spinner covers both the save progress and the delete progress.
        if (state.progress || state.deleteButtonProgress) androidx.compose.material3.CircularProgressIndicator()
        // The whole state object is handed to onSave as Any?, so the receiver must cast it back.
        androidx.compose.material3.Button(onClick = { onSave(state) }, enabled = state.isSaveButtonEnabled) { androidx.compose.material3.Text("✓") }
        if (!state.isNewTask) androidx.compose.material3.TextButton(onClick = { onDelete(state) }, enabled = state.isDeleteButtonEnabled) { androidx.compose.material3.Text("×") }
    }
}
