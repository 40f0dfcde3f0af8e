/*
 * Redacts log messages and sends them to the event bus as events, then formats batches of events
 * into text and appends them to one of two size-rotated files whose names carry the app version.
 * logMessage only dispatches an event; the files are touched only when writeLogs is called with
 * the collected state, and it then dispatches LogsWritten. formatLogs is the step between them,
 * turning the event list into indented, optionally bannered text.
 */
package app.connectivity

import app.connectivity2.CacheManager
import app.connectivity2.FileAppender
import app.event.AddEvent
import app.event.LogsWritten
import app.logging.LogSink
import app.logging3.RedactionPatterns
import app.result2.LogEvent
import app.result2.ProvisioningLogState
import app.ui10.AppContextHolder
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.File

/**
 * Writes log events to files, one pair of rotating files per appliance firmware version.
 */
internal class LogWriter(
    private val eventBus: FlowViewModel,
    private val cacheManager: CacheManager
) : KoinComponent, LogSink {

    /**
     * The FileAppender is looked up from Koin only on first use in writeLogs, so building the
     * writer does not need it to be registered yet.
     */
    private val lazyStore = lazy { get<FileAppender>() }

    /**
     * The state is cast on every read; the event bus state must be an AppState, or the log
     * directory cannot be built.
     */
    private val applianceState: AppState get() = eventBus.state as AppState

    private var logsPending = false

    fun logMessage(message: String) {
        // The patterns run in this order, each on the output of the one before, so a later pattern
        // sees text an earlier one has already replaced.
        eventBus.onAction(
            AddEvent(
                LogEvent.create(
                    message
                        .let { RedactionPatterns.as0Pattern.replace(it) { "as0=[REDACTED]" } }
                        .let { RedactionPatterns.authorizationPattern.replace(it) { "Authorization = [REDACTED]" } }
                        .let { RedactionPatterns.apiKeyPattern.replace(it) { """APIKEY: [REDACTED]""" } }
                        .let { RedactionPatterns.provStringPattern.replace(it) { "PROVSTRING: [REDACTED]" } }
                        .let { RedactionPatterns.upperProvStringPattern.replace(it) { "ProvString: [REDACTED]" } }
                        .let { RedactionPatterns.ap0Pattern.replace(it) { "ap0=[REDACTED]" } }
                )
            )
        )
    }

    fun formatLogs(logs: List<LogEvent>): String {
        return buildString {
            // Indentation that aligns subsequent lines of a log with the text after the timestamp
            val additionalMessageFormat = StringBuilder().apply {
                // The indent width comes from the first log's timestamp only, so it lines up for
                // every log only when all timestamps format to the same length; an empty list
                // gives an empty indent and an empty result.
                logs.firstOrNull()?.let {
                    repeat(it.formatTimestamp().length + " - ".length) { append(" ") }
                }
            }

            logs.forEach { log ->
                val fullMessage: String = StringBuilder().apply {
                    log.highlightAs?.let {
                        // The banner is 140 characters plus the name's length, e.g. 145 for a
                        // 5-character name, so the name line and the full hash lines are the same
                        // width.
                        appendLine("#".repeat(70) + it.name + "#".repeat(70))
                        appendLine("#".repeat(140) + "#".repeat(it.name.length))
                    }

                    // Every newline in the message is followed by the indent, so continuation
                    // lines start under the text after the timestamp.
                    append(log.formatTimestamp() + " - " + log.message.replace("\n", "\n$additionalMessageFormat"))
                    appendLine()

                    val decorativeString = "#".repeat(140) + "#".repeat(log.highlightAs?.name?.length ?: 0)

                    log.highlightAs?.let {
                        appendLine(decorativeString)
                        appendLine(decorativeString)
                    }
                }.toString()

                append(fullMessage)
                appendLine()

                // A null description adds nothing; otherwise it is written on its own lines, each
                // indented.
                when(log.description != null) {
                    true -> appendLine("$additionalMessageFormat${log.description?.replace("\n", "\n$additionalMessageFormat")}")
                    else -> {}
                }
            }
        }
    }

    fun writeLogs(logState: ProvisioningLogState) {
        val provisioningState = logState.logs
        // An empty batch returns early without touching files or dispatching LogsWritten.
        if (provisioningState.isEmpty()) {
            return
        }

        val logPath0 = "${getLogDirectory()}Logs1.log"
        val logPath1 = "${getLogDirectory()}Logs2.log"
        val fileAppender = lazyStore.value
        // Sizes are whole kilobytes by integer division, so a file counts as over the limit only
        // from 201 KB (205,824 bytes); 205,000 bytes gives 200 and stays under.
        val log0SizeKb = if (File(logPath0).exists()) (File(logPath0).length() / 1024).toInt() else 0
        val log1SizeKb = if (File(logPath1).exists()) (File(logPath1).length() / 1024).toInt() else 0

        // While the first file is over 200 KB, writes go to the second; when both are over, the
        // first is deleted, the second is renamed to the first, and the batch starts a new second
        // file. E.g. 250 KB and 210 KB: the 210 KB file becomes Logs1 and Logs2 starts empty.
        if (log0SizeKb > 200) {
            if (log1SizeKb > 200) {
                fileAppender.deleteFile(logPath0)

                val log1File = File(logPath1)
                val log0File = File(logPath0)
                if (log1File.exists()) {
                    log1File.renameTo(log0File)
                }
            }

            val formatted = formatLogs(provisioningState)

            fileAppender.appendText(logPath1, formatted)
        } else {
            val formatted = formatLogs(provisioningState)

            fileAppender.appendText(logPath0, formatted)
        }

        eventBus.onAction(LogsWritten)
    }

    fun getLogDirectory(): String {
        val cacheDir = AppContextHolder.context?.let {
            it.filesDir.absolutePath + "/"
        } ?: "FakeApplicationDir"
        // Both file names get the app version as a prefix, e.g. <filesDir>/<appVersion>_Logs1.log;
        // without a context, the path starts with the bare text FakeApplicationDir and no
        // separator.
        return "${cacheDir}${applianceState.buildState.appVersion}_"
    }
}
