package components

import app.animation.LogLevel2
import results.MessageStatus

/** The snackbar severity of a result message's status (app.account.EventHandler kind 1). */
object SeverityMapping {
    /** The severity of the same name as [status]. */
    @JvmStatic
    fun toSeverity(status: MessageStatus): LogLevel2 = when (status) {
        MessageStatus.SUCCESS -> LogLevel2.SUCCESS
        MessageStatus.INFO -> LogLevel2.INFO
        MessageStatus.WARNING -> LogLevel2.WARNING
        MessageStatus.ERROR -> LogLevel2.ERROR
    }
}
