// Stands in for the batch upload runnable of the Datadog SDK, which the SDK keeps internal; the merged lambda app.ui.SwitchLambda2 names it here.

package app.ui

import context.SdkContext
import storage.BatchStorage

/** Sends a batch's events and metadata; the result says whether the batch may be deleted. */
fun interface BatchUploader {
    fun upload(context: SdkContext, events: List<ByteArray>, metadata: ByteArray?): Any?
}

/** Uploads stored batches through [uploader] and confirms them in [storage]. */
class UploadRunnable(val uploader: BatchUploader, val storage: BatchStorage)

/** The confirmation of an uploaded batch ([kind] 0): the upload's [result]. */
class UploadResultLambda(val kind: Int, val result: Any?, val runnable: UploadRunnable)
