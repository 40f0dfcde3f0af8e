package bottomsheet

import app.bottomsheet.SheetState

/** Asks the screen to move its bottom sheet to [state], animated when [animate]. */
data class SheetStateRequest(val state: SheetState, val animate: Boolean)
