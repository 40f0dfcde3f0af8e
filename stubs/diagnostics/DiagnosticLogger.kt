// Thin adapter over Datadog's SDK-internal logger (com.datadog.android.api.InternalLogger): the
// Datadog parts of the tree log under this name, with the message as plain text; each call is handed
// on to InternalLogger.UNBOUND, the logger the SDK uses where no SDK instance is bound.
package diagnostics

import com.datadog.android.api.InternalLogger

object DiagnosticLogger {
    /** The logger, under the name its callers reach it by. */
    val instance: DiagnosticLogger
        get() = this

    val logger: DiagnosticLogger
        get() = this

    val shared: DiagnosticLogger
        get() = this

    fun log(
        level: InternalLogger.Level,
        audience: InternalLogger.Target,
        text: String,
        throwable: Throwable? = null,
    ) {
        InternalLogger.UNBOUND.log(level, audience, { text }, throwable)
    }

    fun log(
        level: InternalLogger.Level,
        audiences: List<InternalLogger.Target>,
        text: String,
        throwable: Throwable? = null,
    ) {
        InternalLogger.UNBOUND.log(level, audiences, { text }, throwable)
    }
}
