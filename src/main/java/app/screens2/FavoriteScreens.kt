/*
 * Shows the confirmation screen after a favorite is saved, picks a map for a robot task, and
 * builds status items and accessibility announcements. ContentWithSnackbar starts loading the
 * favorite once, logs a screen event when the view model already holds a shortcut, and draws
 * FavoriteSavedContent from the view model's state. That content stacks FavoriteSavedMessage above
 * FavoriteSavedActions, whose buttons call back into SaveFavoriteViewModel. EditTimerSheet turns a
 * task's map settings into a value picker. The plain functions format remaining time, temperature
 * and timer values into StatusItem entries with separate screen-reader text.
 */
package app.screens2

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import org.koin.androidx.compose.koinViewModel
import app.actions2.ActionViewModel
import app.button.ButtonStyle
import components.AppImage
import app.ui11.AppText
import components.AppButton as Button
import components.TrackEvent
import components.backgroundBrush
import components.colorOf
import caldatia.iconPainter
import app.icons.AppIcons.iconResource
import components.themedBackground
import app.favorite.Favorite
import favoritescreen.FavouriteScreenType
import maps.MapSettings
import picker.PickerItem
import robot.RobotAppliance
import app.editor.FavoriteSavedUiModel
import shortcut2.SaveFavoriteViewModel
import scaffold.AppScaffold
import scaffoldstyle.ScaffoldStyle
import status.ApplianceStatus
import statusitem.StatusItem
import app.connectivity2.ResourceStrings
import app.connectivity2.localized
import app.task.TaskItem
import app.api.textKey
import theme.AppTheme
import app.device.DurationStyle as TimeFormatType
import app.device.TimeFormatter
import app.analytics4.ApplianceOverviewTracker

@Composable
fun FavoriteSavedActions(uiModel: FavoriteSavedUiModel, viewModel: SaveFavoriteViewModel) {
    Column(Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Keyed on viewModel, the click lambda is only rebuilt when a different view model is
        // passed, so recomposition keeps the same onClick instance.
        val onAction = remember(viewModel) { { viewModel.addToAppliance() } }
        Button(
            Modifier.testTag("FavoriteSavedView add to appliance button"),
            text = uiModel.addToApplianceLabel,
            style = ButtonStyle.EMPHASIS,
            onClick = onAction
        )
        Button(
            Modifier.testTag("FavoriteSavedView skip button").padding(top = AppTheme.spacing.large),
            text = uiModel.skipLabel,
            style = ButtonStyle.SUBTLE
        ) { viewModel.skip() }
    }
}

@Composable
fun ContentWithSnackbar(viewModel: SaveFavoriteViewModel, favorite: Favorite, showSnackbar: suspend (String) -> Unit) {
    // Read once per composition, so the tracking block below runs only while the view model
    // already holds a shortcut at that moment.
    val shortcut = viewModel.currentShortcut
    // The Unit key runs load once when this enters composition, not on recomposition; a different
    // favorite passed later is not reloaded here.
    LaunchedEffect(Unit) {
        viewModel.load(favorite)
    }
    TaskItemHeader(viewModel) { message -> showSnackbar(message) }
    if (shortcut != null) {
        // With the type fixed to OVERVIEW, the when always builds the event from the tracker's
        // overview screen.
        val screenType = FavouriteScreenType.OVERVIEW
        val tracker = ApplianceOverviewTracker(shortcut)
        val event = when (screenType) {
            FavouriteScreenType.OVERVIEW -> tracker.screenEvent(tracker.overviewScreen)
            FavouriteScreenType.EDIT_FAV_SHORTCUT_OVERVIEW -> tracker.screenEvent(tracker.editShortcutScreen)
        }
        TrackEvent(event)
    }
    // Until the state carries a uiModel it is null, and FavoriteSavedContent then draws nothing
    // inside the scaffold.
    val uiModel = viewModel.uiState.collectAsState().value.uiModel
    AppScaffold(
        showToolbar = false,
        toolbar = null,
        style = ScaffoldStyle.Default,
        content = { FavoriteSavedContent(uiModel, viewModel) }
    )
}

@Composable
fun EditTimerSheet(navController: NavController, task: TaskItem?, isSheet: Boolean, setSheetState: (Boolean) -> Unit) {
    val viewModel: ActionViewModel = koinViewModel()
    val settings = task?.settings as? MapSettings
    val appliance = task?.properties as? RobotAppliance
    // The safe casts give null when the task is null or its settings or properties have another
    // type, and the sheet then renders nothing.
    if (settings == null) {
        return
    }
    if (appliance == null) {
        return
    }
    val mapId = task?.mapId
    val maps = settings.maps
    // With a stored map id the settings' selected map is preselected, otherwise the active one
    val selectedMap = if (!mapId.isNullOrEmpty()) {
        // If no map matches, selectedMap is null and the picker opens with nothing preselected.
        maps?.firstOrNull { it.id == settings.selectedMapId }
    } else {
        maps?.firstOrNull { it.isActive }
    }
    val header = textKey("Remote_Map_Header")
    // Null maps give an empty picker, and every item is enabled, titled with the map name and
    // carrying the map itself as its value.
    val pickerItems = maps?.map { map -> PickerItem(value = map, title = map.name, isEnabled = true) } ?: emptyList()
    // Dismissing closes the sheet through setSheetState(false) when shown as a sheet, otherwise it
    // pops the navigation back stack; a selection hands the appliance and picked item to
    // selectMap.
    showValuePicker(
        header,
        pickerItems,
        selectedMap,
        onDismiss = { if (isSheet) setSheetState(false) else navController.popBackStack() },
        onItemSelected = { item -> viewModel.selectMap(appliance, item) }
    )
}

@Composable
fun FavoriteSavedContent(uiModel: FavoriteSavedUiModel?, viewModel: SaveFavoriteViewModel) {
    // Registered before the null check, so back presses reach onBackPressed even while no uiModel
    // has arrived.
    BackHandler { viewModel.onBackPressed() }
    if (uiModel != null) {
        Column(Modifier.fillMaxSize().themedBackground(backgroundBrush())) {
            // The two equal-weight spacers share the leftover height, centring the message
            // vertically above the bottom-padded buttons.
            Spacer(Modifier.weight(1f))
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                FavoriteSavedMessage(uiModel)
            }
            Spacer(Modifier.weight(1f))
            Column(
                Modifier.fillMaxWidth().padding(bottom = AppTheme.spacing.extraLarge),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                FavoriteSavedActions(uiModel, viewModel)
            }
        }
    }
}

@Composable
fun FavoriteSavedMessage(uiModel: FavoriteSavedUiModel) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The empty semantics block removes the decorative icon from the accessibility tree,
        // matching its empty content description.
        val iconModifier = Modifier.size(64.dp).clearAndSetSemantics { }
        val favorite = uiModel.favorite
        AppImage(
            iconPainter(iconResource("iconCheckTickAltFilled")),
            "",
            iconModifier,
            colorFilter = ColorFilter.tint(colorOf(0xFF00B45E))
        )
        AppText(
            modifier = Modifier.padding(AppTheme.spacing.medium).testTag("FavoriteSavedView favourite saved text"),
            text = uiModel.title,
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary
        )
        // Long descriptions are cut to three lines.
        AppText(
            modifier = Modifier.padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
            text = uiModel.description,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
            maxLines = 3
        )
    }
}

fun addTemperatureItem(
    list: ArrayList<StatusItem>,
    status: ApplianceStatus,
    strings: ResourceStrings,
    timeFormatter: TimeFormatter
) {
    // When on, the shown text is the remaining-time prefix plus the temperature and the
    // description uses the accessibility time format; without remaining time the prefix is empty
    // and only the temperature remains.
    val texts = if (status.isOn()) {
        val duration = formatDurationPrefix(status, timeFormatter, null)
        val durationDescription = formatDurationPrefix(status, timeFormatter, TimeFormatType.AccessibilityLabel)
        val temperature = strings.format(textKey("Temp_DegreesOnly"), status.temperature.value().toString())
        Pair(duration + temperature, durationDescription + temperature)
    } else {
        // When off, only the localized off label is shown and the contentDescription is left
        // empty.
        Pair(localized(textKey("General_Status_Off")), "")
    }
    // The icon comes from the current program whether the appliance is on or off.
    list.add(StatusItem(value = texts.first, icon = status.program.iconName(), contentDescription = texts.second))
}

fun Context.announceForAccessibility(message: String) {
    // Nothing is sent when accessibility is disabled, so the message is silently dropped.
    val manager = applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    if (manager.isEnabled) {
        val event = AccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        // Setting packageName attributes the announcement to this app.
        event.packageName = packageName
        event.text.add(message)
        manager.sendAccessibilityEvent(event)
    }
}

fun formatDurationPrefix(status: ApplianceStatus, timeFormatter: TimeFormatter, type: TimeFormatType?): String {
    // The trailing comma and space let callers append further text directly, as addTemperatureItem
    // does with the temperature.
    return if (status.hasRemainingTime()) timeFormatter.format(status.remainingTime, type) + ", " else ""
}

fun createTimerHeaderItem(seconds: Int, timeFormatter: TimeFormatter, strings: ResourceStrings): StatusItem {
    // Negative seconds are clamped to 0 for both the visible and the accessibility text, so -5
    // shows as 0 while 90 stays 90.
    return StatusItem(
        timeFormatter.format(if (seconds < 0) 0L else seconds.toLong(), null),
        "iconClock",
        localized(textKey("Timer_Header")),
        timeFormatter.format(if (seconds >= 0) seconds.toLong() else 0L, TimeFormatType.AccessibilityLabel)
    )
}
