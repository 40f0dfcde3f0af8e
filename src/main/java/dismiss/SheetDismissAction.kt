package dismiss

import androidx.navigation.NavController

/**
 * Closes a robot's sheet: a sheet shown over the screen ([sheetShown]) is hidden through
 * [setSheetState]; a sheet shown as a screen of its own goes back. [kind] is the caller's kind
 * number (6: the clean sheet), kept for its callers.
 */
class SheetDismissAction(
    private val sheetShown: Boolean,
    private val setSheetState: (Boolean) -> Unit,
    private val navigator: NavController,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (sheetShown) {
            setSheetState(false)
        } else {
            navigator.popBackStack()
        }
    }
}
