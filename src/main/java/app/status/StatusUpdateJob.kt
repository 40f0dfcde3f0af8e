package app.status

import app.channels.OutputChannel
import app.checkout.models.LoadPageContinuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The job that app.appliance.nav.EventCollector (kind 2) launches for each shown signal: captures a
 * snapshot of [key] from [source] into [output] ([force] as its wait-for-online flag), then clears
 * the shared [job] reference and [cancelled] flag (app.checkout.models.LoadPageContinuation), so
 * that a later signal starts a fresh job.
 */
class StatusUpdateJob(
    private val source: StatusSource,
    private val output: OutputChannel,
    private val key: String,
    private val force: Boolean,
    private val job: Ref.ObjectRef<Job?>,
    private val cancelled: Ref.BooleanRef,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        LoadPageContinuation(source, output, key, force, job as Ref.ObjectRef<Any?>, cancelled)(scope)
    }
}
