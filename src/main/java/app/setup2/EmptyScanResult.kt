package app.setup2

import app.wellbeing.reducer.Action2

/** Scan outcome that gives no appliance to set up; [pnc] is the product number read, if any. */
data class EmptyScanResult(val pnc: String?) : Action2
