package uploadrunner

import com.datadog.android.core.configuration.UploadFrequency
import datacontext.ContextProvider
import executors.ExecutorExtensions
import infra.Storage
import network.NetworkInfoProvider
import sysinfo.SystemInfoProvider
import upload.DataUploader
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * One upload round of the logged events, which schedules the next: when the network and the
 * device allow it, the next batch from [storage] goes to [dataUploader] and is deleted once
 * accepted. The delay shrinks after a sent batch and grows when there was nothing to send or the
 * send failed, between one and ten steps of [uploadFrequency].
 */
class DataUploadRunnable(
    private val networkInfoProvider: NetworkInfoProvider,
    private val storage: Storage,
    private val dataUploader: DataUploader?,
    private val systemInfoProvider: SystemInfoProvider,
    private val executor: ScheduledThreadPoolExecutor?,
    uploadFrequency: UploadFrequency,
    private val contextProvider: ContextProvider,
) : Runnable {

    private val stepMs: Long = when (uploadFrequency) {
        UploadFrequency.FREQUENT -> 1_000L
        UploadFrequency.AVERAGE -> 5_000L
        UploadFrequency.RARE -> 10_000L
    }
    private val minDelayMs = stepMs
    private val maxDelayMs = stepMs * 10

    /** The delay before the next round, in milliseconds. */
    @Volatile
    var currentDelayMs: Long = stepMs * 5
        private set

    override fun run() {
        val uploader = dataUploader
        val sent = if (uploader != null && networkInfoProvider.isConnected() && systemInfoProvider.canUpload()) {
            val batch = storage.readNextBatch()
            if (batch == null) {
                false
            } else {
                val accepted = uploader.upload(contextProvider.context, batch)
                storage.confirmBatchRead(batch, accepted)
                accepted
            }
        } else {
            false
        }
        currentDelayMs = if (sent) {
            maxOf(minDelayMs, currentDelayMs * 9 / 10)
        } else {
            minOf(maxDelayMs, currentDelayMs * 11 / 10)
        }
        val scheduler = executor ?: return
        scheduler.remove(this)
        ExecutorExtensions.scheduleSafe(scheduler, "Data upload", currentDelayMs, TimeUnit.MILLISECONDS, this)
    }
}
