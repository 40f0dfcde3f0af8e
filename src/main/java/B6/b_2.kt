package B6

import com.datadog.android.api.context.DatadogContext

/**
 * A batch uploader as app.sync4.DialogLambda kind 5 casts it: [c] uploads a batch's [events] with
 * its [batchMeta] in [context] and gives the upload's status.
 */
interface b_2 {
    fun c(context: DatadogContext, events: Any?, batchMeta: ByteArray?): B5.f_2
}
