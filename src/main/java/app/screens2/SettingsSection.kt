/*
 * Builds settings screens by wrapping assistant and weight guide content in a Panel whose back
 * action pops the navigation stack. It also turns weekday data into selection state. The day
 * helpers go from names to WeekDay values through WeekDay.fromName, then to one SelectableDay per
 * entry of TaskListState.days, with the label resolved from each day's labelKey. Labels come from
 * a LabelResolver injected through Koin unless a caller passes one in.
 */
@file:JvmName("SettingsSection")
package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.appliance5.DishProgramAssistantViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.resolveLabel
import app.device.WeekDay
import app.feed.model.WeightGuideData
import app.navigation.rememberTopBar
import app.task.SelectableDay
import app.task.TaskListState
import app.ui.components2.ButtonData
import theme.AppTheme
import app.ui5.DefaultPanelHeader
import app.ui5.NoInsets
import app.ui5.Panel
import org.koin.compose.koinInject
import app.ui5.NoInsets.INSTANCE as NoInsets

/**
 * Lays the buttons out left to right in the order given, vertically centred and full width, with
 * small top, large end and extra-large bottom spacing from the theme; no start padding is applied.
 */
@Composable
fun ButtonRow(vararg buttons: ButtonData) {
    HorizontalButtonLayout(
        Modifier.fillMaxWidth().padding(
            top = AppTheme.spacing.small,
            end = AppTheme.spacing.large,
            bottom = AppTheme.spacing.extraLarge,
        ),
        Alignment.CenterVertically,
    ) {
        buttons.forEach { ActionButton(it) }
    }
}

/**
 * The footer and the content receive the same view model and resolver instances. The resolver
 * defaults to the Koin one, so callers usually pass only the view model and controller.
 */
@Composable
fun NavigationHost(
    languageService: LabelResolver = koinInject(),
    viewModel: DishProgramAssistantViewModel,
    navController: NavController,
) {
    Panel(
        topBar = rememberTopBar(false, onBack = { navController.popBackStack() }),
        header = DefaultPanelHeader,
        footer = { DishProgramAssistantFooter(languageService, viewModel) },
        content = { DishProgramAssistantContent(viewModel, languageService) },
    )
}

/**
 * Unlike NavigationHost, this screen has no header, uses NoInsets, and always takes its resolver
 * from Koin rather than from a parameter.
 */
@Composable
fun WeightGuideScreen(navController: NavController, weightGuideData: WeightGuideData) {
    val languageService: LabelResolver = koinInject()
    Panel(
        topBar = rememberTopBar(false, onBack = { navController.popBackStack() }),
        insets = NoInsets,
        content = { WeightGuideContent(weightGuideData, languageService) },
    )
}

/**
 * Returns a new mutable list of the dayName of each entry in TaskListState.days, in that order, so
 * callers can change it without touching the source.
 */
fun getDayNames(): ArrayList<String> {
    return TaskListState.days.mapTo(ArrayList()) { it.dayName }
}

/**
 * Every entry is shown, and an entry is selected when selectedDays holds an equal value.
 * Duplicates in selectedDays change nothing, and values not found in TaskListState.days are
 * ignored. Example: if selectedDays holds only the first day, only the first entry comes back
 * selected.
 */
fun buildDaySelection(
    languageService: LabelResolver,
    selectedDays: List<WeekDay>
): TaskListState {
    return TaskListState(
        TaskListState.days.map { day ->
            val name: String = day.dayName
            // The day's name is turned back into a WeekDay before its labelKey is resolved.
            val string: String = resolveLabel(WeekDay.fromName(name).labelKey)
            val contains: Boolean = selectedDays.contains(day)
            SelectableDay(
                day = day,
                show = true,
                selected = contains,
                displayName = string
            )
        }
    )
}

/**
 * Each name is mapped with WeekDay.fromName before delegating, so how an unrecognised name is
 * handled depends on fromName.
 */
fun buildDaySelectionFromNames(
    languageService: LabelResolver,
    names: List<String>
): TaskListState {
    val map: List<WeekDay> = names.map { str -> WeekDay.fromName(str) }
    return buildDaySelection(languageService, map)
}

/**
 * Has the same shape as getDayNames, but the source is WeekDay.allDays().
 */
fun getAllDayNames(): ArrayList<String> {
    return WeekDay.allDays().mapTo(ArrayList()) { it.dayName }
}

/**
 * Has the same shape as getDayNames, but the source is WeekDay.otherDays().
 */
fun getOtherDayNames(): ArrayList<String> {
    return WeekDay.otherDays().mapTo(ArrayList()) { it.dayName }
}

/**
 * The weight guide section (app.coroutine7.DispatchLambda kind 1): the guide's header where it has
 * one, then each guideline's title over its content. [navController] is the screen's; the section
 * itself does not navigate.
 */
@Composable
fun SettingsSectionContent(navController: NavController, data: app.feed.model.WeightGuideData) = WeightGuideRows(data)

/** The program assistant's settings in the compiled form (app.navigation.FillElementCompanion kind 5). No file gives its content: it shows its title key. */
@Suppress("UNUSED_PARAMETER")
fun ProgramAssistantSettings(
    labels: app.connectivity2.LabelResolver,
    viewModel: app.appliance5.DishProgramAssistantViewModel,
    navController: androidx.navigation.NavController,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    showPlaceholderScreen("ProgramAssistantSettings", navController, composer, changed)
}
