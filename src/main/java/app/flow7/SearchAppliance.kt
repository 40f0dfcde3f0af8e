/*
 * Retry strategy carrying a resetNetworkType flag; its dispatcher ignores the setup state and
 * passes this instance to SearchApplianceCollector.
 */
package app.flow7

import app.zallemex.SuspendDispatcher2 as SuspendDispatcher
import app.setup2.SetupState2 as SetupState

public data class SearchAppliance(
    val resetNetworkType: Boolean,
) : RetryStrategy() {

    override fun createDispatcher(state: SetupState): SuspendDispatcher<*, *> {
        return SuspendDispatcher(SearchApplianceCollector(this))
    }
}
