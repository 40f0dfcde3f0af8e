package app.progress2

import app.care.model.CareActionType
import app.wellbeing.reducer.Action2

/**
 * The command that the push navigation retries (app.errorreport.ErrorReportingModule.retryWithDelay)
 * for the appliance of the last push notification, with that notification's [lifetime].
 */
data class ApplianceCommand(val lifetime: CareActionType) : Action2
