package app.appliance14

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.reader.FavoritesViewState
import app.ui.listitem.RowTitle
import app.ui.rows.RowTrailing
import app.ui10.ListRows
import app.wellbeing.reducer.State
import maps.ZoneMap
import wellbeing.ListItemState

/**
 * The map edit screen's panel content for the robot [appliance]'s map: a row with the map's name
 * (the entry's [mapStatus] name, else [mapName]) that opens the renaming ([onRenameMap]), and a
 * row with the favourite toggle, titled with the favourites list's title from [favoriteState]. The
 * toggle shows and writes [originalQuickSettings], the state the screen hands in for it.
 */
@Composable
fun DeviceScreenContent(
    actionViewModel: ActionViewModel,
    appliance: ListItemState,
    mapName: String,
    favoriteState: FavoritesViewState,
    originalQuickSettings: MutableState<Boolean>,
    languageService: LabelResolver,
    mapStatus: ZoneMap,
    onRenameMap: () -> Unit,
    appState: State,
) {
    val name = mapStatus.name.ifEmpty { mapName }
    Column(modifier = Modifier.fillMaxWidth()) {
        ListRows.ListRow(
            title = RowTitle(name),
            showDivider = true,
            onClick = onRenameMap,
        )
        ListRows.ListRow(
            title = RowTitle(favoriteState.staticData.title),
            trailing = RowTrailing(null) {
                Switch(
                    checked = originalQuickSettings.value,
                    onCheckedChange = { originalQuickSettings.value = it },
                )
            },
        )
    }
}
