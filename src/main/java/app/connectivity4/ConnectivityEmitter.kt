package app.connectivity4

import app.events.Event as StoreAction
import Xk.FlowFactory
import app.setup2.BannerRouter
import j8.FeedItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a [BannerRouter] for [FeedItem] actions when the provisioning repository has a
 * provisioning config; emits nothing otherwise.
 */
internal class ConnectivityEmitter(
    private val session: StoreAction,
    private val flowProvider: FlowFactory,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Any action other than a feed item ends the flow without emitting anything.
        if (session !is FeedItem) return
        // A missing provisioning config also ends the flow silently, so a banner router is only
        // built with a config present.
        val config = flowProvider.provisioningRepository.value.getProvisioningConfig()
            ?: return
        collector.emit(BannerRouter(config))
    }
}
