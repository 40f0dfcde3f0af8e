package app.setup2

import app.errors2.ErrorInfo
import app.wellbeing.reducer.Action2

/**
 * The setup flow's action for a failed step: it carries the error that the flow shows and
 * reports. Steps that end in an ErrorResult skip their preparation (see ConnectionHandler).
 */
data class ErrorResult(val error: ErrorInfo) : Action2
