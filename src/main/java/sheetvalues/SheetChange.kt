package sheetvalues

import app.bottomsheet.SheetState

/** A change of a sheet to [value]; [animate] tells whether to animate it. */
data class SheetChange(val value: SheetState, val animate: Boolean)
