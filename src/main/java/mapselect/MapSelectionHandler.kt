package mapselect

import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.map.ActiveItem
import app.snackbar.SnackbarController
import cleaning.ApplianceWrapper
import kotlinx.coroutines.CoroutineScope
import mapactions.SelectMapAction

/**
 * The map picker's choice in the robot's clean sheet (app.cleaning.ui.CleanSheetContent): the map
 * picked becomes the robot's selected map, the screen shows the map ([mapMode]) and the sheet
 * closes. Any snackbar still shown is dismissed first.
 */
@Suppress("UNUSED_PARAMETER")
class MapSelectionHandler(
    private val actions: ActionViewModel,
    private val robot: ApplianceWrapper,
    private val scope: CoroutineScope,
    private val mapMode: MutableState<Boolean>,
    private val setSheetState: (Boolean) -> Unit,
    private val snackbar: SnackbarController,
) : (Any?) -> Unit {
    override fun invoke(picked: Any?) {
        val map = picked as? ActiveItem ?: return
        val id = map.id ?: return
        snackbar.dismissSnackbar()
        actions.dispatch(SelectMapAction(robot.applianceId, id, map.name))
        mapMode.value = true
        setSheetState(false)
    }
}
