/*
 * Prepares the sheet's inputs for MapEditContent. It derives isSimpleMap from the appliance, reads
 * the current AppState from store, and forwards the remaining arguments unchanged.
 */
package app.editor2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.map.MapEditMode
import app.mapdata.MapModel
import androidx.navigation.NavController
import app.screens.MapScreenModel
import app.ui10.MapEditContent

@Composable
fun SheetStateContent(
    setSheetState: (Boolean) -> Unit,
    booleanValue: Boolean,
    screenModel: MapScreenModel,
    title: String,
    mapEditMode: MapEditMode,
    count: Int,
    appliance: MapModel?,
    isEnabled: Boolean,
    viewModel: ActionViewModel,
    navController: NavController,
    labels: LabelResolver,
    store: MutableState<AppState>,
    sheetState: MutableState<*>,
) {
    // True when items plus others reach 10. For example, 6 + 4 = 10 gives true, while 9 + 0 gives
    // false. A null appliance gives false.
    val isSimpleMap = appliance?.let { it.items.size + it.others.size >= 10 } ?: false
    val appState by store

    // Built once by remember and reused across recompositions, so MapEditContent receives the same
    // dismiss callback instance each time.
    val onDismiss = remember { ShowSheetEffectAction(1, sheetState) }
    MapEditContent(
        screenModel.data,
        title,
        mapEditMode,
        count,
        isSimpleMap,
        isEnabled,
        appState,
        viewModel,
        navController,
        labels,
        onDismiss,
        booleanValue,
        setSheetState,
    )
}
