package app.flow7

import app.setup2.SetupState2
import app.zallemex.SuspendDispatcher2

/**
 * How a failed setup step is retried: the strategy creates the flow of setup actions that the retry
 * runs, from the setup state. A strategy overrides [createDispatcher] or [createStore]; the
 * dispatcher is the store's flow unless it is overridden, and a strategy that overrides neither
 * emits nothing.
 */
abstract class RetryStrategy {
    open fun createDispatcher(state: SetupState2): SuspendDispatcher2<*, *> = createStore(state)

    open fun createStore(setupState: SetupState2): SuspendDispatcher2<*, *> =
        SuspendDispatcher2<Unit, Any?> { }
}
