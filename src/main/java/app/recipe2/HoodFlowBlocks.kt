package app.recipe2

import app.brightness.HoodModel
import app.support.Success
import kotlinx.coroutines.flow.FlowCollector

/*
 * The flow blocks that app.appliance.filter.ApplianceStateSource.observeAppliance merges with the
 * hood's state (each is the body of a `flow { }`).
 */

/**
 * Where the screen asks for fresh data ([clearCache]), fetches the hood's capabilities again and
 * emits the refreshed hood; otherwise emits nothing.
 */
internal class ClearCacheLambda(
    private val clearCache: Boolean,
    private val source: HoodApplianceManager,
    private val applianceId: String,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        if (!clearCache) return
        val hood = (source.getHood(applianceId) as? Success<*>)?.data as? HoodModel ?: return
        collector.emit(source.fetchApplianceWithCapabilities(hood))
    }
}

/** A block of the merged hood flow that adds no value of its own (the hood manager keeps none). */
internal class ForwardPrepLambda(
    private val source: HoodApplianceManager,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}

/** A block of the merged hood flow for [applianceId] that adds no value of its own. */
internal class CollectRecipesLambda(
    private val source: HoodApplianceManager,
    private val applianceId: String,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}

/** A block of the merged hood flow for [applianceId] that adds no value of its own. */
internal class CollectWithFallbackLambda(
    private val source: HoodApplianceManager,
    private val applianceId: String,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}
