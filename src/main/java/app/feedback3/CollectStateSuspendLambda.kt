package app.feedback3

import kotlinx.coroutines.CoroutineScope

internal class CollectStateSuspendLambda(
    private val collector: l0.c_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The collector is driven with a null argument; the scope parameter is not used.
        collector.a(null)
    }
}
