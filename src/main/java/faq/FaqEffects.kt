package faq

import app.care.debugmenu.AppState
import app.connectivity2.FeatureToggleManager
import app.faq.FaqRepository
import app.feed3.FeedAction
import app.feed3.FeedEffectHandler3
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import org.koin.core.context.GlobalContext

/**
 * The store's handler of the FAQ actions: the app's FAQs ([ApplianceRequest], what the FAQ screen
 * sends when it opens), the selected appliance's FAQs ([ApplianceRemoval], [GetApplianceFeatureFAQs]),
 * a like ([LikeStatus]) and a comment ([SubmitMessage]). Each runs [FetchFaqsAction] (the FAQ branch
 * of FeedEffectHandler, kind 5) with the FAQ repository and the feature toggles: the lists go to the
 * store ([SetFAQs], reduced by [FaqReducer]), a failure ends with [Error] and its message goes out
 * on the store's side-effect channel as [FaqSideEffects].
 */
class FaqEffects(
    private val repository: Lazy<FaqRepository>,
    private val toggles: Lazy<FeatureToggleManager> = lazy { GlobalContext.get().get<FeatureToggleManager>() },
) : ActionHandler {

    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Any? {
        if (action !is ApplianceRequest && action !is ApplianceRemoval && action !is GetApplianceFeatureFAQs &&
            action !is LikeStatus && action !is SubmitMessage
        ) return emptyFlow<Any>()
        val appState = state as? AppState ?: return emptyFlow<Any>()
        return flow<Any> {
            val out = this
            @Suppress("UNCHECKED_CAST")
            val effects = channel as MutableSharedFlow<FaqSideEffects>
            FetchFaqsAction(FeedEffectHandler3(repository.value, toggles.value), action, effects, appState)
                .invoke(FlowCollector<FeedAction> { out.emit(it) })
        }
    }
}
