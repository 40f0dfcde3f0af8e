package app.room.lookup

import app.dispatch.SuspendLambdaDispatcher
import app.flows.OperatorFlow
import app.loader.OvenController
import app.valroren.CategoryRepository
import kotlin.jvm.internal.Ref

class ItemLookup internal constructor(
    private val store: OvenController,
    private val client: CategoryRepository,
) {
    suspend fun findItem(id: String): Boolean {
        // Starts false, so if the flow emits nothing, findItem returns false.
        val result = Ref.BooleanRef()
        // The callback sets the flag while the oven flow is collected.
        OperatorFlow(store.observeOven(id, false), 1)
            .collect(SuspendLambdaDispatcher(FlagCallback(result, 0), 10))
        // Holds whatever the last emission wrote, since each emit overwrites the flag.
        return result.element
    }

    /** The feature switches the probe assistance is gated by. */
    val features: CategoryRepository get() = client

    /** Whether the probe assistance is offered for the oven [applianceId]: the oven lookup's answer. */
    suspend fun isProbeAssistanceAvailable(applianceId: String): Boolean = findItem(applianceId)
}
