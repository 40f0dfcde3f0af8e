package app.settings2

import app.bottomsheet.SheetState
import app.bottomsheet.ModalBottomSheetState as SheetStateValue

/**
 * A sheet state under the name that the settings' sheet callbacks give its flag: [skipHalfExpand]
 * says whether the sheet skips its half-expanded step, so half expansion is enabled when it does not.
 */
fun ModalBottomSheetState(type: SheetState, skipHalfExpand: Boolean): SheetStateValue =
    SheetStateValue(type = type, isHalfExpandEnabled = !skipHalfExpand)
