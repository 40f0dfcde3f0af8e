/*
 * Singleton retry strategy whose dispatcher ignores the setup state and emits one StartEvent
 * through GeneralOcrRetryCollector.
 */
package app.flow7

import app.zallemex.SuspendDispatcher2 as SuspendDispatcher
import app.setup2.SetupState2 as SetupState

public object GeneralOcrRetry : RetryStrategy() {

    override fun createDispatcher(state: SetupState): SuspendDispatcher<*, *> {
        return SuspendDispatcher(GeneralOcrRetryCollector())
    }

    /**
     * Equality by type keeps every GeneralOcrRetry equal, consistent with the fixed hash code
     * below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is GeneralOcrRetry
    }

    override fun hashCode(): Int {
        return 182309950
    }

    override fun toString(): String {
        return "GeneralOCRetry"
    }
}
