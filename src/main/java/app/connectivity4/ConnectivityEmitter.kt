package app.connectivity4

import app.wellbeing.reducer.Action2 as StoreAction
import app.notify.FlowFactory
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

    /** The form the flow factories build it in (app.notify.FlowFactory kind 1): the continuation goes unused. */
    constructor(session: StoreAction, flowProvider: FlowFactory, completion: kotlin.coroutines.Continuation<*>?) : this(session, flowProvider)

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

/**
 * The provisioning repository of the flow factory that builds this emitter (app.notify.FlowFactory
 * kind 1, whose lazy dependency is that repository).
 */
@Suppress("UNCHECKED_CAST")
private val FlowFactory.provisioningRepository: Lazy<app.connectivity.ProvisioningRepository>
    get() = delegate as Lazy<app.connectivity.ProvisioningRepository>
