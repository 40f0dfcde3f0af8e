package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.painter.Painter
import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import app.analytics4.ApplianceOverviewTracker
import app.appliance.model.Appliance
import app.editor.FavoriteSavedUiModel
import app.favorite.Favorite
import app.task.TaskItem
import maps.MapSettings
import picker.PickerItem
import robot.RobotAppliance
import scaffoldstyle.ScaffoldStyle
import shortcut2.FavoriteSavedState
import shortcut2.SaveFavoriteViewModel
import app.api.TextKey
import app.snackbar.SnackbarMessage

/** The appliance the favorite is being saved for (the store's selected appliance). */
val SaveFavoriteViewModel.currentShortcut: Appliance?
    get() = currentShortcut()

/** The saved-favorite screen's model, read from the view model's state. */
internal val Any?.uiModel: FavoriteSavedUiModel?
    get() = (this as? FavoriteSavedState)?.favoriteSavedUiModel

/** Shows the saved [favorite]: the name it was saved under becomes the success message's name. */
fun SaveFavoriteViewModel.load(favorite: Favorite) {
    shortcutName = favorite.favoriteName
}

/** "Add to appliance": applies the saved favorite on the appliance and goes to its screen. */
fun SaveFavoriteViewModel.addToAppliance() = saveFavorite()

/** "Skip": leaves the saved-favorite screen without applying it. */
fun SaveFavoriteViewModel.skip() = saveFavorite()

/** The system back on the saved-favorite screen: as "skip". */
fun SaveFavoriteViewModel.onBackPressed() = saveFavorite()

/** Shows each message the saved-favorite view model sends through [showSnackbar]. */
@Composable
fun TaskItemHeader(viewModel: SaveFavoriteViewModel, showSnackbar: suspend (String) -> Unit) {
    LaunchedEffect(viewModel) {
        @Suppress("UNCHECKED_CAST")
        (viewModel.sideEffects as kotlinx.coroutines.flow.Flow<Any?>).collect { effect ->
            if (effect is SnackbarMessage) showSnackbar(effect.text)
        }
    }
}

/** The screen view event of [screen] (a screen name) for the tracker's appliance. */
fun ApplianceOverviewTracker.screenEvent(screen: Any?): AnalyticsEvent = createScreenView(screen as? String)

/** The screen name of the shortcut editing overview. */
val ApplianceOverviewTracker.editShortcutScreen: Any?
    get() = "Shortcut.EditOverview"

/** A scaffold without a toolbar in [style]: only its [content]. */
@Composable
fun AppScaffold(
    showToolbar: Boolean,
    toolbar: (@Composable () -> Unit)?,
    style: ScaffoldStyle,
    content: @Composable () -> Unit,
) {
    scaffold.AppScaffold(topBar = if (showToolbar) toolbar else null, content = content)
}

/** The map id the task uses, when it has map settings. */
val TaskItem.mapId: String?
    get() = (settings as? MapSettings)?.selectedMapId

/** A picker of [items] with [selected] chosen; [onItemSelected] receives the chosen item, [onDismiss] closes it. */
@Composable
fun showValuePicker(
    title: TextKey,
    items: List<PickerItem>,
    selected: Any?,
    onDismiss: () -> Unit,
    onItemSelected: (PickerItem) -> Unit,
) {
    showValuePicker(
        title = title,
        values = items,
        selectedValue = items.firstOrNull { it.value == selected },
        onNavBack = onDismiss,
        onValueSelected = { item: PickerItem? -> if (item != null) onItemSelected(item) },
    )
}

/** The store action that sets the map of [robot]'s task to [item]'s map. */
data class SelectTaskMap(val robot: RobotAppliance, val item: PickerItem)

fun ActionViewModel.selectMap(robot: RobotAppliance, item: PickerItem) = dispatch(SelectTaskMap(robot, item))

/** The painter of a drawable that may be missing: the empty painter when it is. */
@Composable
fun iconPainter(iconRes: Int?): Painter =
    if (iconRes != null) caldatia.iconPainter(iconRes) else androidx.compose.ui.graphics.painter.ColorPainter(androidx.compose.ui.graphics.Color.Transparent)

/** [seconds] as a duration text in [style] (zero when unknown). */
fun app.device.TimeFormatter.format(seconds: Long?, style: app.device.DurationStyle?): String =
    formatDuration(seconds ?: 0L, style)

/** The text of [key] with [args] put into its placeholders. */
fun app.connectivity2.ResourceStrings.format(key: TextKey, vararg args: String): String = formatString(key, *args)
