/*
 * Renders a tank-cleaning instructions screen and a snackbar host in Compose, builds an
 * hour/minute duration picker model, and parses JSON into a Context. The settings screen reads
 * tank data from the view model, logs a screen view, and shows an image, a header, a description
 * and numbered steps, with a confirmation before closing. The snackbar host keeps snackbars
 * composed while they animate, restarts auto-dismiss whenever the shown snackbar changes, and
 * turns swipe gestures into dismissal. The duration builder clamps the option's value to the table
 * minimum, then derives the selected hour and minute and their indices.
 */
@file:JvmName("PelroVoScreens")
package app.ui11

import app.settings.pelrovo.PelrovoScreen
import app.settings.pelrovo.ScreenInfo as ScreenViewEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import appliance.ApplianceSelectOption
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import components.StepBadge
import components.formatDuration
import app.pelrovo.ui.CleanDispenserData
import images.AssetImage
import app.labels.labelKey
import app.connectivity2.LabelResolver
import org.koin.compose.koinInject
import scaffold.DefaultScaffoldStyle
import scaffold.ScreenScaffold
import selection.TimeSelectionModel
import snackbar.AnimatedSnackbarItem
import snackbar.SnackbarAnimationItem
import snackbar.SnackbarAnimationState
import snackbar.SnackbarVisualsCustom
import snackbar.autoDismiss
import snackbar.detectSwipeToDismiss
import snackbar.dismissOnSwipe
import app.internal.MelroZaModel
import com.datadog.android.rum.model.ViewEvent.Context
import text.TextCase
import theme.AppTheme
import co.HourOption
import app.device.DurationStyle
import timeformat.formatDurationValue
import topbaractions.BackAction
import app.navigation.CloseAction
import topbar.DefaultToolbarColors
import app.analytics.AnalyticsEvent
import appliance.config.TimeUnit as ApplianceStateFunction
import app.pelrovo.ui2.PelrovoViewModel

@Composable
fun PelroVoSettingsScreen(languageService: LabelResolver = koinInject(),
                     navController: NavController,
                    viewModel: PelrovoViewModel,
                    showBack: Boolean) {
    val tankType = viewModel.state.value.tankType

    // The screen view is logged only when the tank type is known; screen_name and screen_class
    // both carry the same name, built from the tank-clean screen and the tank type.
    if (tankType != null) {
        val event = ScreenViewEvent(PelrovoScreen.PelrovoSettingsTankClean, tankType)
        val params =  mapOf(
            "screen_name" to event.screenName(),
            "screen_class" to event.screenName()
        )

        LogAnalyticsEvent(AnalyticsEvent(4, "screen_view", params))
    }

    // collectAsState subscribes to stateFlow, so the screen recomposes on each emission; while
    // cleanDispenserData is null, nothing is drawn.
    val tankSettingsUiModel = viewModel.stateFlow.collectAsState().value.tankSettingsUiModel

    val dispenserData = tankSettingsUiModel?.cleanDispenserData
    if (dispenserData != null) {
        val extractData = dispenserData

        // true while the exit confirmation dialog is shown
        val isLoading = remember { mutableStateOf(false)}

        // Back pops the navigation stack directly. Close only raises the confirmation flag, so
        // leaving through close always goes through the dialog first.
        ScreenScaffold(
            modifier = Modifier.semantics { },
            scrollable = true,
            navigationAction = if (showBack) BackAction(onClick = navController::popBackStack) else null,
            closeAction = CloseAction(onClick = { isLoading.value = true }),
            toolbarColors = DefaultToolbarColors,
            scaffoldStyle = DefaultScaffoldStyle,
            bottomBar = {
                PelrovoSettingsBottomBar(languageService, viewModel)
            },
            content = {
                ExtractDrawerContent(extractData, languageService)
            }
        )

        // Confirming hands control to viewModel.onClose. Dismissing only clears the flag and keeps
        // the screen as it is.
        if (isLoading.value) {
            ExitConfirmationDialog(
                onConfirm = { viewModel.onClose() },
                onDismiss = { isLoading.value = false }
            )
        }
    }


}

@Composable
fun ExtractDrawerContent(data: CleanDispenserData, languageService: LabelResolver) {
    Column {
        AssetImage(
            "Generic_PelroVo_ExtractDrawer",
            null,
            modifier = Modifier.align(Alignment.CenterHorizontally).fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        Column(
            modifier = Modifier.padding(horizontal = AppTheme.spacing.medium)
        ) {
            Text(
                text = data.header,
                modifier = Modifier
                    .padding(top = AppTheme.spacing.large, bottom = AppTheme.spacing.small)
                    .semantics { heading() },
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title
            )

            RichText(
                Modifier.padding(bottom = AppTheme.spacing.medium),
                data.description,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary
            )

            // Each step becomes one row holding a badge and its rich text. mergeDescendants lets
            // accessibility services read the badge and the text as one unit.
            data.steps.forEachIndexed { index, stepName ->

                Row(
                    modifier = Modifier
                        .padding(bottom = AppTheme.spacing.medium)
                        .semantics(mergeDescendants = true) { }
                ) {
                    // Step numbers start at 1. For the third of five steps, the badge shows "3"
                    // and Steps_Indicator is resolved with "3" and "5" as the badge's spoken
                    // description.
                    val stepNumber = (index + 1).toString()
                    val stepsIndicator = languageService.resolve(labelKey("Steps_Indicator"), stepNumber, data.steps.size.toString())
                    StepBadge(
                        stepNumber,
                        modifier = Modifier.semantics { contentDescription = stepsIndicator }
                    )
                    RichText(
                        Modifier.padding(start = AppTheme.spacing.small),
                        stepName,
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.textSecondary
                    )
                }
            }

        }
    }

}

// Keeps every snackbar that is still animating on screen and runs its fade transition.
@Composable
fun ShowSnackbarMessages(current: SnackbarData?, modifier: Modifier, content: @Composable (SnackbarData) -> Unit) {
    val state = remember { SnackbarAnimationState() }
    val items = state.items

    // The list is rebuilt only when the current snackbar changes. Keys already on screen stay, the
    // new one is added if absent, and null is dropped. Every item is then rebound to the new
    // current value. For example, with A shown and B arriving, the items become [A, B], and A's
    // transition now sees B as current.
    if (current != state.currentKey) {
        state.currentKey = current
        val keys: MutableList<SnackbarData?> = items.map { it.key }.toMutableList()
        if (!keys.contains(current)) {
            keys.add(current)
        }
        items.clear()
        keys.filterNotNull().mapTo(items) { snackbarKey ->
            SnackbarAnimationItem(snackbarKey) { children ->
                AnimatedSnackbarItem(snackbarKey, current, state, children)
            }
        }
    }

    Box(modifier) {
        state.scope = currentRecomposeScope
        // key ties each item's composition to its snackbar data, so rebuilding or reordering the
        // list does not reset a running transition.
        items.forEach { item ->
            key(item.key) {
                item.transition { content(item.key) }
            }
        }
    }
}

@Composable
fun SnackbarHost(modifier: Modifier = Modifier, hostState: SnackbarHostState) {
    var semanticsModifier: Modifier = Modifier

    // With no snackbar showing, the host's semantics are cleared, so accessibility services find
    // no empty node.
    if (hostState.currentSnackbarData == null) {
        semanticsModifier = semanticsModifier.clearAndSetSemantics { }
    }

    SnackbarHostContent(hostState, modifier.then(semanticsModifier)) { snackbarData ->
        Snackbar(snackbarData)
    }
}

@Composable
fun SnackbarHostContent(hostState: SnackbarHostState,
                                        modifier: Modifier,
                                        slot: @Composable (SnackbarData) -> Unit) {

    val currentSnackbarData = hostState.currentSnackbarData
    val customVisuals = currentSnackbarData?.visuals as? SnackbarVisualsCustom


    val anim = remember { mutableStateOf(0f) }
    val enableContent =  remember { mutableStateOf(false) }

    // Keyed on the snackbar data, so each new snackbar cancels the previous auto-dismiss coroutine
    // and starts a fresh one; null data also relaunches it.
    LaunchedEffect(currentSnackbarData) {
        autoDismiss(currentSnackbarData, customVisuals)
    }

    // Restarts every time the swipe gesture changes the animation value, so dismissOnSwipe always
    // sees the latest offset and enable flag.
    LaunchedEffect(anim.value) {
        dismissOnSwipe(customVisuals, currentSnackbarData, enableContent)
    }

    ShowSnackbarMessages(
        hostState.currentSnackbarData,
        modifier.pointerInput(Unit) { detectSwipeToDismiss(enableContent, anim) },
        slot
    )

}

fun buildDurationModel(v: ApplianceSelectOption, resources: MelroZaModel): TimeSelectionModel {
    val label = resources.label(v.key, TextCase.None)
    var value: Int = v.value
    val options = v.timeOptions()

    // The options are grouped by hour, and the value is raised to the table's minimum. For
    // example, with a minimum of 600 and a value of 300, the model starts at 600.
    val table = resources.timeFormatter().groupByHour(options)
    val minValue = table.minValue()
    if (value < minValue) {
        value = minValue
    }
    // The value is in seconds and is converted to hours to pick the hour option. The minute option
    // is then resolved from the same clamped value and that hour.
    val hourOption = toHourOption(resources.convert(value, ApplianceStateFunction.SECOND, ApplianceStateFunction.HOUR))
    val minuteOption = resolveMinuteOption(resources, value, hourOption)

    val minutesByHour = table.minutesByHour
    // The minute index is searched within the selected hour's minute list, and the hour index
    // within the key order of minutesByHour.
    val minuteIndex = findIndex(minutesByHour[hourOption], minuteOption)
    val hourIndex = findIndex(minutesByHour.keys, hourOption)
    val isSelected = v.isSelected()
    val selectedValue = resources.formatValue(v.key)

    // hours relabelled with their abbreviated duration text
    val linkedHashMap = minutesByHour.mapKeys { entry ->
        HourOption(
            value = entry.key.value,
            formattedValue = formatDurationValue(resources.timeFormatter(), entry.key.value,
                ApplianceStateFunction.HOUR, ApplianceStateFunction.HOUR,
                DurationStyle.Abbreviated, secondsBreakThreshold = 8).text,
            timeFormat = entry.key.timeFormat,
            index = entry.key.index
        )
    }

    // per hour, the formatted minute labels
    val linkedHashMap2 = linkedHashMap.mapValues { entry ->
        entry.value.map { minuteOption ->
            formatDuration(resources, minuteOption.value, ApplianceStateFunction.MINUTE, 4).text
        }
    }

    // The raw table goes into the model next to the labelled map. mapKeys and mapValues keep the
    // iteration order of minutesByHour, so hourIndex also points into linkedHashMap2 as long as
    // the relabelled hour keys stay distinct.
    return TimeSelectionModel(
        label.title,
        label.description,
        isSelected,
        v,
        table,
        hourOption,
        hourIndex,
        minuteOption,
        minuteIndex,
        selectedValue,
        linkedHashMap2
    )

}

/**
 * Copies every JSON member into an insertion-ordered map, so Context gets the fields in their JSON
 * order with values still as Gson elements. Any IllegalStateException, NumberFormatException or
 * NullPointerException raised here is rethrown as JsonParseException, with the original as its
 * cause.
 */
private fun parseContext(t: JsonObject): Context = try {
    val fields: MutableMap<String, Any?> = LinkedHashMap()

    t.entrySet().forEach { entry ->
        fields[entry.key] = entry.value
    }
    Context(
        fields
    )
} catch (e: IllegalStateException){
    throw JsonParseException("Unable to parse json into type Context", e)
} catch (e: NumberFormatException){
    throw JsonParseException("Unable to parse json into type Context", e)
} catch (e: NullPointerException){
    throw JsonParseException("Unable to parse json into type Context", e)
}

/**
 * The screen's snackbar host under the name app.welvevia.ui.KindedLambda (kind 2) calls it by: the
 * same as [SnackbarHost].
 */
@Composable
fun Content(modifier: Modifier = Modifier, hostState: SnackbarHostState) {
    // Passes both arguments through unchanged, so the empty-host semantics clearing and the swipe
    // handling of SnackbarHost apply here as well.
    SnackbarHost(modifier, hostState)
}
