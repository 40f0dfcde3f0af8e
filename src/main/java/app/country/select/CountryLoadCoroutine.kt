/*
 * Collects the given flow with a CallbackCollector built from 0 and onLoad, suspending until the
 * flow ends.
 */
package app.country.select

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CountryLoadCoroutine(
    val channel: Flow<*>,
    val onLoad: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        channel.collect(CallbackCollector(0, onLoad))
    }
}
