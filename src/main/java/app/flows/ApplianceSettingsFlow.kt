package app.flows

import app.recipe2.HoodApplianceManager
import app.socket2.SocketServiceImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A hood's state as the appliance flows of the hood screens deliver it: the hood of [applianceId]
 * that the hood manager holds (a Success, or a Failure when it has none), emitted on collection.
 * [registry] is the socket service the hood's metric updates come through (its stream is private to
 * it); [kind] is the call site's number.
 */
internal class ApplianceSettingsFlow(
    private val registry: SocketServiceImpl,
    private val source: HoodApplianceManager,
    private val applianceId: String,
    val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(source.getHood(applianceId))
    }
}
