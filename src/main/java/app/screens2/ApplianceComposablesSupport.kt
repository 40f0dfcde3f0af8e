package app.screens2

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.button.ButtonStyle
import app.favorite.Favorite
import app.reader.FavoriteEditViewModel
import app.reader.ListItemSpec
import app.ui11.EmptyCardComposables
import app.ui11.RuleEntry
import app.ui11.RuleHeader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import labels.EditFavoriteLabels

/** The favorite's title: its name. */
val Favorite.title: String
    get() = favoriteName

/** The favorite's rules: the appliance settings it stores. */
val Favorite.rules: List<*>
    get() = applianceSettings

/** The rule card parts of a favorite. */
object RobotRuleUis {
    /** The card header of [favorite]: its name. */
    fun fromFavorite(favorite: Favorite): RuleHeader = RuleHeader(favorite.favoriteName)

    /** The card body of [rules]: one line per setting. */
    fun buildRuleEntry(rules: List<*>): RuleEntry = RuleEntry(rules.map { it.toString() })
}

/** The failures the app store reports to the screens. */
class FailureHandler(val failures: Flow<Throwable>)

/** The failures among the app store's events. */
val ActionViewModel.failureHandler: FailureHandler
    get() = FailureHandler(dispatcher.events.filterIsInstance<Throwable>())

/** The sheet's title: the edit screen's top bar title. */
val EditFavoriteLabels.title: String
    get() = topBarTitle

/** The sheet's description: the help text of the name field. */
val EditFavoriteLabels.description: String
    get() = textInputHelperText

/** The cancel button's label. */
val EditFavoriteLabels.cancelLabel: String
    get() = cancelButtonTitle

/** The confirm button's label: the save button's title. */
val EditFavoriteLabels.confirmLabel: String
    get() = saveButtonTitle

/** Takes [state] as the view model's state (a state equal to the current one changes nothing). */
fun FavoriteEditViewModel.onStateChanged(state: ListItemSpec) = updateState { state }

/** Loads the appliance's favorites. */
fun FavoriteEditViewModel.load() = reloadFavorites()

/** The user picked [favorite] in the sheet showing [state]: it becomes the selected favorite. */
fun FavoriteEditViewModel.onFavoriteClick(state: ListItemSpec, favorite: Favorite) = selectEvent(favorite, true)

/** The user cancelled the sheet: the selection goes back to the appliance's current settings. */
fun FavoriteEditViewModel.onCancel() = refreshFromAppliance()

/** Saves the favorites as the appliance now runs them, with the saving flag up meanwhile. */
suspend fun FavoriteEditViewModel.save() {
    setSaving(true)
    try {
        syncWithCurrentSettings()
    } finally {
        setSaving(false)
    }
}

/** A button of a sheet's action row: [text] in [style]; disabled unless [enabled]; a progress indicator while [isLoading]. */
@Composable
internal fun EmptyCardComposables.ActionButton(
    modifier: Modifier,
    text: String,
    style: ButtonStyle,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    Button(
        modifier = modifier,
        text = text,
        style = style,
        isLoading = isLoading,
        isDisabled = !enabled,
        onClick = onClick,
    )
}

/** The snackbar host of the favorite sheet. */
@Composable
fun FavoriteSnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    overlay: Boolean = true,
    isSwipeable: Boolean = true,
) {
    SnackbarHost(hostState = hostState, modifier = modifier)
}
