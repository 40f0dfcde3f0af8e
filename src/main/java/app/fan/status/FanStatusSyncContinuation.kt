/*
 * Sends two events to the given collector, and only when the source is a RemoteSource; other
 * sources return without emitting. The first event is a close request on the session's connection
 * channel with empty parameters. The second pairs the device identity with a display label.
 */
package app.fan.status

import app.calnetec.ActionType
import app.common.usesLongTimeout
import app.device.DeviceSession
import app.device.NameEvent
import app.device.RemoteSource
import app.device.Timeout
import app.labels.EmptyParams
import app.requests.PendingRequest
import app.source.DeviceSource
import app.support.deviceIdentity
import kotlinx.coroutines.flow.FlowCollector

class FanStatusSyncContinuation
internal constructor(
    private val session: DeviceSource,
    private val repository: DeviceSession,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        if (session !is RemoteSource) {
            return
        }

        // Prefer the nickname, then the stored name
        val stateLabel = repository.state.details.info?.nickname?.text()
            ?: repository.state.details.info?.name
            ?: "Not set"
        // The close request is emitted before the name event. Its timeout is the long one when
        // usesLongTimeout holds for the session, and the default one otherwise.
        collector.emit(
            PendingRequest(
                repository.connection.channel,
                ActionType.ECP_NIU_CLOSE,
                EmptyParams(),
                if (usesLongTimeout(repository)) Timeout.Long30s else Timeout.Default10s,
            ),
        )
        collector.emit(NameEvent(deviceIdentity(repository), stateLabel))
    }
}
