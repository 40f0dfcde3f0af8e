/*
 * Drives a camera snapshot for an appliance and reports its progress into the caller's producer
 * channel. It can first emit a loading state, then sends the snapshot-take command and looks up
 * the snapshot URL from the controller. After that it streams each image download state, paired
 * with that URL, into the channel. Each send can suspend, so the channel must be consumed while
 * this runs.
 */
package app.checkout.models

import app.appliance17.ControlCommand
import app.image.ImageLoader
import app.image.TransferOptions
import app.image.TransferState
import app.loader.OvenController
import app.ui10.RequestSender
import kotlinx.coroutines.channels.ProducerScope

class CameraSnapshotService internal constructor(
    private val repository: OvenController,
    private val client: ImageLoader,
) {

    /**
     * Takes a camera snapshot and forwards its download state to [connectivity].
     */
    suspend fun captureSnapshot(
        connectivity: ProducerScope<Pair<String?, TransferState>>,
        applianceId: String,
        waitForOnline: Boolean,
    ) {
        // The loading state goes out with a null URL because no URL has been fetched at this
        // point.
        if (waitForOnline) {
            connectivity.send(
                Pair(
                    null,
                    createTransferState(
                        TransferOptions().apply {
                            isLoading = true
                            isComplete = false
                            error = null
                            isFailed = false
                        }
                    )
                )
            )
        }

        requestSnapshot(applianceId)

        // When the lookup yields no URL, nothing is downloaded or sent, but the second snapshot
        // command below still runs.
        fetchSnapshotUrl(applianceId)?.let { url ->
            client.download(url).collect { state ->
                connectivity.send(Pair(url, state.toTransferState()))
            }
        }

        requestSnapshot(applianceId)
    }

    private suspend fun fetchSnapshotUrl(applianceId: String): String? {
        return repository.getCameraSnapshot(applianceId).get()?.url
    }

    // Sends the camera snapshot-take command to the appliance.
    suspend fun requestSnapshot(applianceId: String) {
        RequestSender.send(
            ports = repository,
            path = applianceId,
            cmds = arrayOf(
                ControlCommand(
                    commandId = "camera/snapshotTake",
                    commandValue = ""
                )),
            isControlCommand = true,
            transformer = null,
            onSuccess = null,
        )
    }
}
