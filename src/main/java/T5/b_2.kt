package T5

import com.datadog.android.api.context.DatadogContext
import com.datadog.android.api.storage.EventBatchWriter

/**
 * A logs feature as app.sync4.DialogLambda kind 1 casts it: its log generator [d] builds a log
 * event and its writer [b] writes that event into the open batch.
 */
interface b_2 {
    val d: Generator
    val b: Writer

    /** Builds a log event from its level, message, error, attributes, tags, time, thread, context and flags. */
    interface Generator {
        fun i(
            level: Int,
            message: String,
            throwable: Throwable?,
            attributes: Map<String, Any?>,
            tags: Set<String>,
            timestamp: Long,
            threadName: String,
            datadogContext: DatadogContext,
            attachNetworkInfo: Boolean,
            loggerName: String,
            bundleWithTraces: Boolean,
            bundleWithRum: Boolean,
            userInfo: Any?,
            networkInfo: Any?,
        ): Any?
    }

    /** Writes [event] with [writer] into the batch that is open. */
    interface Writer {
        fun e(writer: EventBatchWriter, event: Any?): Any?
    }
}
