package socket

import app.alerts.ReportComponent
import kotlinx.coroutines.flow.Flow

/** The changes one appliance reported over the appliance socket. */
data class SocketUpdate(val applianceId: String, val changes: List<ReportComponent>)

/** The appliance socket: the batches of changes the appliances report, as they arrive. */
interface SocketService {
    val updates: Flow<List<SocketUpdate>>
}
