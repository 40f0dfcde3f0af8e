package app.channels

import app.image.TransferState
import kotlinx.coroutines.channels.ProducerScope

/**
 * Where a camera snapshot's download states go (app.checkout.models.CameraSnapshotService
 * .captureSnapshot): the producer of the snapshot flow, each state with its image URL.
 */
typealias OutputChannel = ProducerScope<Pair<String?, TransferState>>
