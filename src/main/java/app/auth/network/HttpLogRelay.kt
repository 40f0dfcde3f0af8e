package app.auth.network

import app.connectivity2.DatadogLogger
import app.logging.LogSink
import io.ktor.client.plugins.logging.Logger

/**
 * The logger of AuthApiClient's HTTP clients (their Logging plugin, level ALL): each message goes
 * to [logger], its header part first and then its body on its own when the body holds non-blank
 * text (Ktor's Logging marks the body with "BODY START" and "BODY END").
 *
 * [logSink] is where the app's provisioning logs are kept; its type offers no way to write, so
 * messages are not copied there.
 */
class HttpLogRelay(
    private val logger: DatadogLogger,
    val logSink: LogSink,
) : Logger {
    override fun log(message: String) {
        val bodyStart = message.indexOf(BODY_START)
        // Without a body marker the whole message is the header part.
        val headers = if (bodyStart == -1) message else message.substring(0, bodyStart)
        logger.logDebug(headers)
        val body = if (bodyStart == -1) null else message.substringAfter(BODY_START).substringBefore(BODY_END)
        if (!body.isNullOrBlank()) {
            logger.logDebug("$BODY_START\n$body\n$BODY_END")
        }
    }

    private companion object {
        const val BODY_START = "BODY START"
        const val BODY_END = "BODY END"
    }
}
