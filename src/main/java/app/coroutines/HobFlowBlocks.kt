package app.coroutines

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/*
 * The flow blocks that app.appliance25.ApplianceFlowFactory.createApplianceFlow merges with the
 * hob's state (each is the body of a `flow { }`, like the hood's in app.recipe2.HoodFlowBlocks).
 * The hob manager keeps no validity, food probe or fan level stream of its own: these blocks add
 * no value; the hob's state carries them.
 */

/** A block of the merged hob flow that adds no value of its own. */
class ValidityFlowBlock(
    private val repository: HobManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}

/** A block of the merged hob flow for [applianceId] ([isDish]: a dish appliance) that adds no value of its own. */
class FoodProbeFlowBlock(
    private val isDish: Boolean,
    private val repository: HobManager,
    private val applianceId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}

/** A block of the merged hob flow for [applianceId] that adds no value of its own. */
class FanLevelFlowBlock(
    private val repository: HobManager,
    private val applianceId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}
