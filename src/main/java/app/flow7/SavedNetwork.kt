/*
 * Singleton retry strategy that wraps SavedNetworkCollector in a dispatcher, handing it the setup
 * state so the emitted event depends on the appliance.
 */
package app.flow7

import app.zallemex.SuspendDispatcher2 as SuspendDispatcher
import app.setup2.SetupState2 as SetupState

public object SavedNetwork : RetryStrategy() {

    override fun createDispatcher(state: SetupState): SuspendDispatcher<*, *> {
        return SuspendDispatcher(SavedNetworkCollector(state))
    }

    /**
     * Type-based equality matches the fixed hash code below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is SavedNetwork
    }

    override fun hashCode(): Int {
        return 1787430681
    }

    override fun toString(): String {
        return "SavedNetwork"
    }
}
