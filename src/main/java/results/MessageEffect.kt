package results

import app.api.TextKey
import effects.Effect

/** An effect that reports the result of an operation (app.account.EventHandler kind 1). */
interface ResultEffect : Effect

/**
 * How a result message reads; components.SeverityMapping gives the snackbar severity of the same
 * name (placeholder: no file names the statuses, these are LogLevel2's).
 */
enum class MessageStatus { SUCCESS, INFO, WARNING, ERROR }

/** A result that shows [message], at the severity of its [status]. */
class MessageEffect(val message: TextKey, val status: MessageStatus) : ResultEffect
