package app.features

import app.flow.CommandChannel
import app.lifecycle2.LifecycleCoroutineFactory
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation

/**
 * The body that LifecycleCoroutineFactory's interstitial kind runs for a [ShouldShowInterstitial]
 * action, in the form its Java caller builds (action, factory, the store's shared flow, a
 * continuation): it runs [showInterstitialSuspendLambda] and hands the effect that it sends (a
 * [ShowInterstitial]) on to the store's shared flow, where the screens collect it.
 */
class ShowInterstitialSuspendLambda(
    val action: Action2,
    val repo: LifecycleCoroutineFactory,
    val emitter: MutableSharedFlow<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val channel = CommandChannel()
        showInterstitialSuspendLambda(action, repo, channel)
        channel.close()
        channel.collect { emitter.emit(it) }
    }
}
