package app.sheet

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.editing.RoutineEditor

/**
 * The routine sheet's back action (kind 1 of app/navigation9/SheetRoute.kt): with the sheet
 * [visible] it closes the sheet, otherwise it leaves the screen.
 */
class SheetToggleLambda(
    private val visible: Boolean,
    private val setSheetState: (Any?) -> Any?,
    private val editor: RoutineEditor,
    private val controller: NavController,
    private val uiState: MutableState<*>,
    private val sheetVisible: MutableState<*>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        if (visible) setSheetState(false) else controller.popBackStack()
        return Unit
    }
}
