package app.sheet

import app.bottomsheet.SheetState

/** Where a bottom sheet is to go ([position]) and whether it moves there [animated]. */
data class BottomSheetVisibility(val position: SheetState, val animated: Boolean)
