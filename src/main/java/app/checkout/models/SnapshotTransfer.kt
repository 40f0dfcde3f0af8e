package app.checkout.models

import app.image.ImageResult
import app.image.TransferOptions
import app.image.TransferState

// The download states of the camera snapshot as TransferState, which its consumer reads.

/** A transfer state at the stage [options] gives (loading is ready, complete is closed, failed is retry). */
internal fun createTransferState(options: TransferOptions): TransferState =
    TransferState().apply {
        ready = options.isLoading
        closed = options.isComplete
        retry = options.isFailed || options.error != null
        data = null
    }

/** The image loader's result as a transfer state: in progress, failed, or done. */
internal fun ImageResult.toTransferState(): TransferState =
    TransferState().apply {
        ready = progress
        retry = error
        closed = bitmap != null
        data = null
    }
