package app.wifi

import app.errors2.ErrorInfo
import app.wellbeing.reducer.Action2

/**
 * The set-up flow's action for a provisioning that failed with [error]: the error's own result
 * action (an app.setup2.ErrorResult carrying it), which the flow shows and reports.
 */
fun provisioningFailed(error: ErrorInfo): Action2 = error.toResult()
