package app.callbacks

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import observers.ObserverCallback

/**
 * [Observer] that forwards every value to the wrapped function; two adapters are equal when
 * they wrap equal functions.
 */
class FunctionObserver(val kind: ObserverCallback) : Observer<Any?>, FunctionAdapter {
    /**
     * Every value is forwarded, null included.
     */
    override fun onChanged(value: Any?) {
        kind.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = kind

    /**
     * Equality follows the wrapped function, so the same function registered twice compares equal,
     * and removing an observer built around it removes the first.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && kind == other.functionDelegate

    override fun hashCode(): Int = kind.hashCode()
}
