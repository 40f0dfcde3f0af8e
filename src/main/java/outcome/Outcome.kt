package outcome

import app.support.OneError
import app.support.ValueSupplier

/**
 * The result of loading something for an oven: [Success] with the [Success.value], or [Failure]
 * with the [Failure.error].
 */
sealed class Outcome<out T> : ValueSupplier<Any?> {
    /** The loaded value, or null for a [Failure]. */
    override fun get(): T? = (this as? Success<T>)?.value

    data class Success<out T>(val value: T) : Outcome<T>() {
        /** [value] under the name the app's other success type gives it. */
        val data: T get() = value
    }

    data class Failure(val error: OneError) : Outcome<Nothing>()
}
