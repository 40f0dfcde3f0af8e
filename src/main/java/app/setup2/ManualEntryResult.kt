package app.setup2

import app.wellbeing.reducer.Action2

/**
 * The code the user typed in place of a scan (app/dispatch4/ResultEmitAction sends it when the
 * typed text is not a 24-character barcode).
 */
data class ManualEntryResult(val value: String) : Action2
