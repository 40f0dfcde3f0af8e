package io.ktor.utils.io.jvm.javaio

import app.scheduler.info.SchedulerInfoAggregatorViewModel
import kotlin.coroutines.Continuation

/**
 * The merged suspend lambda class of this name (its callers build it as `a_2(owner, null, kind)`).
 * Kind 2 (the scheduler refresh's price tiers loaded) marks the country of the scheduler
 * [owner] as one with a utility price service. Kind 1 is built by app/events2/StartupEventHandler.kt,
 * which is not in the build; it is not written here.
 */
@Suppress("ClassName")
class a_2(
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            2 -> (owner as SchedulerInfoAggregatorViewModel).updateState { it.copy(isCountryUtility = true) }
            else -> Unit
        }
    }
}
