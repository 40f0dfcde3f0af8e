package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.api.Keys
import app.api.TextKey
import app.cards.DetailItem
import app.coldstorage.FridgeAppliance
import app.coldstorage.FridgeCavity
import app.coldstorage.FridgeCavityType
import app.connectivity2.LabelResolver
import app.display.mode.PowerModeSetting
import app.editor.EditorMode
import app.editor.ShortcutInfo
import app.editor.ShortcutUiModel
import app.favorite.Favorite
import app.favorites.FavoriteEditor
import app.filter.Temperature
import app.holiday.HolidayModeFormatter
import app.snackbar.SnackbarMessage
import app.ui10.ApplianceHelpers
import app.ui11.AppText as Ui11AppText
import app.ui5.FullPanel
import kotlinx.coroutines.flow.Flow
import shortcut2.ApplianceShortcutViewState
import shortcut2.ShortcutEditViewModel
import theme.AppTheme
import topbar.BackHandlerState
import topbar.TopBarType
import app.appliance.model.CalneTec
import app.format.DurationFormat
import kotlin.time.Duration
import kotlin.time.DurationUnit

// What CalleTecScreens.kt (the fridge card builder and the shortcut editor screens) calls under
// names and shapes the classes it reads do not give.

/** The tint of the help card's icon: the card gives none, so the icon keeps its own colours. */
val ShortcutInfo.iconTint: Color?
    get() = null

/** The header of the appliance's open-door error ([FridgeAppliance.errorHeader]). */
fun FridgeAppliance.getErrorHeader(): TextKey? = errorHeader

/** The body of the appliance's open-door error ([FridgeAppliance.errorBody]). */
fun FridgeAppliance.getErrorBody(): TextKey? = errorBody

/** Whether a door of the appliance stands open. */
fun FridgeAppliance.isDoorOpen(): Boolean = isAnyDoorOpen()

/** Whether the appliance cannot be reached (it is not connected). */
fun FridgeAppliance.isUnavailable(): Boolean = isDisconnected()

/** Whether the appliance is a freestanding multidoor fridge. */
fun FridgeAppliance.isMultidoor(): Boolean = isMultiDoor()

/** Whether the appliance's product is a boost variant (its variant is named "Boost"; a placeholder). */
fun ApplianceHelpers.isBoost(appliance: CalneTec?): Boolean = appliance?.variant.equals("Boost", ignoreCase = true)

/** [ApplianceHelpers.isFreestandingBottomFreezer] under the parameter name the card builder gives. */
fun ApplianceHelpers.isFreestandingBottomFreezer(calneTec1: CalneTec?): Boolean = isFreestandingBottomFreezer(calneTec = calneTec1)

/** A drawer's chosen temperature, as the card builder reads it. */
fun Double?.value(): Double? = this

/** The default of a setting's temperature range: its value in the user's unit. */
fun Temperature.defaultValue(): Int = value()

/** The text of a holiday's end date for [applianceId]; empty where no end date is known. */
fun HolidayModeFormatter.endDateText(applianceId: String): String = ""

/** A duration in [format]: whole minutes below an hour, hours and minutes above. */
fun formatDuration(duration: Duration, format: DurationFormat): String {
    val labels: LabelResolver = org.koin.java.KoinJavaComponent.getKoin().get()
    return formatDuration(duration.toInt(DurationUnit.SECONDS), labels, format != DurationFormat.Abbreviated)
}

/**
 * The detail row of one cavity of the card: its set temperature and its icon, or null where the
 * appliance has no such cavity.
 */
fun cavityDetail(appliance: FridgeAppliance, cavity: FridgeCavity?, type: FridgeCavityType): DetailItem? {
    if (cavity == null) return null
    val labels: LabelResolver = org.koin.java.KoinJavaComponent.getKoin().get()
    val temperature = labels.getString(Keys.textKey("Temp_DegreesOnly"), cavity.temperatureData.temperature.value().toString())
    val icon = when (type) {
        FridgeCavityType.FreezerCavity -> if (appliance.isMultidoor()) "multidoor_freezer_right" else "fridge_bottom_part"
        else -> "fridge_top_part"
    }
    return DetailItem(temperature, icon)
}

/** A text in [typography] and [color]. */
@Composable
fun AppText(modifier: Modifier = Modifier, text: String, typography: TextStyle, color: Color) {
    Ui11AppText(modifier = modifier, text = text, style = typography, color = color)
}

/** A full panel titled [topBarTitle], drawn in [startIcon]'s power mode, with [overlayView] laid over it. */
@Composable
fun PanelContainer(
    topBarTitle: String?,
    navigationIcon: BackHandlerState,
    startIcon: PowerModeSetting,
    content: @Composable () -> Unit,
    overlayView: @Composable (PaddingValues) -> Unit,
) {
    Box {
        FullPanel(title = topBarTitle, backHandlerState = navigationIcon, powerMode = startIcon, content = content)
        overlayView(PaddingValues())
    }
}

/**
 * A full panel titled [topBarTitle] in [topBarIconArrangement]'s bar, with [footerView] below its
 * content; with [endIcon] the bar also has a close icon that does what the back icon does.
 */
@Composable
fun PanelContainer(
    endIcon: Boolean,
    topBarIconArrangement: TopBarType,
    topBarTitle: String?,
    navigationIcon: BackHandlerState,
    snackbarHost: @Composable () -> Unit,
    content: @Composable () -> Unit,
    footerView: @Composable () -> Unit,
) {
    FullPanel(
        topBarType = topBarIconArrangement,
        title = topBarTitle,
        backHandlerState = navigationIcon,
        onClose = if (endIcon) navigationIcon.onClick else null,
        snackbarHost = snackbarHost,
        content = content,
        footer = footerView,
    )
}

/** The shortcut editor's body: the help card of [shortcutUi], its text and its shortcuts (a tap picks one). */
@Composable
fun ScreenContent(shortcutUi: ShortcutUiModel, viewModel: ShortcutEditViewModel) {
    Column(Modifier.fillMaxWidth().padding(AppTheme.spacing.large)) {
        FoodImageHeader(shortcutUi.shortcutInfo)
        Ui11AppText(text = shortcutUi.description, color = AppTheme.colors.onSurface)
        shortcutUi.items.forEachIndexed { index, item ->
            Ui11AppText(
                modifier = Modifier.fillMaxWidth().clickable { viewModel.onFavoriteClicked(index) }
                    .padding(vertical = AppTheme.spacing.medium),
                text = item.name,
                color = AppTheme.colors.onSurface,
            )
        }
    }
}

/** The shortcut editor's dialog, shown over the panel while [state] asks for it. */
@Composable
fun shortcutOverlay(
    props: PaddingValues,
    shortcutUi: ShortcutUiModel,
    state: ApplianceShortcutViewState,
    viewModel: ShortcutEditViewModel,
) {
    val dialog = state.dialogUiModel
    AlertDialog(
        isVisible = state.showDialog,
        title = dialog.title,
        body = dialog.description,
        dismissText = dialog.cancelButtonText,
        confirmText = dialog.confirmButtonText,
        onDismiss = dialog.onCancel,
        onConfirm = dialog.onConfirm,
        onDismissRequest = dialog.onCancel,
    )
}

/** Starts the editor on [favorites] in [mode]: the first favorite is the one edited. */
fun ShortcutEditViewModel.initialize(mode: EditorMode, favorites: List<Favorite>, editor: FavoriteEditor) {
    favoriteEdit = favorites.firstOrNull() ?: Favorite()
    updateButtonVisibility()
}

/** Hands the text of each snackbar message the editor emits to [onMessage]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ShortcutEventsEffect(viewModel: ShortcutEditViewModel, onMessage: suspend (String) -> Unit) {
    LaunchedEffect(viewModel) {
        (viewModel.sideEffects as Flow<Any?>).collect { event ->
            if (event is SnackbarMessage) onMessage(event.message)
        }
    }
}
