package pelrovo.refresh

import app.appliance13.ApplianceModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import pelrovo.ObservePelrovoAction

/**
 * [pelrovo.ApplianceRefreshSuspend] in the form in which pelrovo.ObservePelrovoAction builds it:
 * the suspend lambda of (collector, appliance) that its transformLatest step takes, built from
 * (continuation, observe action, force refresh) as compiled lambdas are. Each call hands on to
 * the refresh of the appliance it is given (the cache is refreshed, then its filtered entries
 * flow).
 */
class ApplianceRefreshSuspend(
    private val observeAction: ObservePelrovoAction,
    private val forceRefresh: Boolean,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /** The compiled lambda's form: its continuation (none at creation) comes first. */
    constructor(
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
        observeAction: ObservePelrovoAction,
        forceRefresh: Boolean,
    ) : this(observeAction, forceRefresh)

    override suspend fun invoke(collector: FlowCollector<Any?>, appliance: Any?) {
        pelrovo.ApplianceRefreshSuspend<Any?>(observeAction, forceRefresh)
            .invoke(collector, appliance as ApplianceModel)
    }
}
