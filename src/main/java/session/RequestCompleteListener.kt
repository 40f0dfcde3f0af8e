/*
 * Bridges the end of a camera2 capture to a future: [completer] must be set before the capture
 * ends, and whichever end callback fires then resolves it with null, so the future carries no
 * capture data, only the fact that the request finished.
 */
package session

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * A capture callback that resolves [completer] once the request is over: completed, failed or
 * its sequence aborted.
 */
class RequestCompleteListener : CameraCaptureSession.CaptureCallback() {
    @JvmField
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        complete()
    }

    override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {
        complete()
    }

    override fun onCaptureSequenceAborted(session: CameraCaptureSession, sequenceId: Int) {
        complete()
    }

    private fun complete() {
        completer?.set(null)
        // Dropping the completer makes any later callback for the same request a no-op, so an
        // abort after completion cannot set it twice.
        completer = null
    }
}
