// Stand-in, not app code: the appliance cloud's live event socket as the oven's sources read it
// (socket.SocketService), which is not rebuilt here. No socket is open, so no batch of changes ever
// arrives: the oven keeps what its loads give.
package socket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** The appliance socket in a run without the cloud. */
object SocketServiceStandIn : SocketService {
    override val updates: Flow<List<SocketUpdate>> = emptyFlow()
}
