package flows

import app.flow12.FlowMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * Observes one appliance through its source: each value the source maps [input] to that holds an
 * appliance of type [T] (directly, or as the data of a success) is handed to [onAppliance] and
 * passed on; other values (loading, failures) are skipped. An error ends the flow and goes to
 * [onError].
 */
inline fun <reified T : Any> observeAppliance(
    source: FlowMapper,
    input: Any?,
    noinline onError: (Throwable) -> Any?,
    noinline onAppliance: (T) -> Unit,
): Flow<T> {
    @Suppress("UNCHECKED_CAST")
    val values = source.map(input) as Flow<Any?>
    return values
        .mapNotNull { value ->
            when (value) {
                is T -> value
                is app.support.Success<*> -> value.data as? T
                is app.flow12.Success -> value.value as? T
                else -> null
            }
        }
        .onEach(onAppliance)
        .catch { onError(it) }
}
