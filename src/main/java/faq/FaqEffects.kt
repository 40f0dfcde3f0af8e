package faq

import app.faq.FaqRepository
import app.faq.types.ApplianceFaqType
import app.faq.types.FAQItem
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * The store's handler of the app's FAQ request ([ApplianceRequest], what the FAQ screen sends when it
 * opens): the FAQs of the app's type through the FAQ repository, as faq.FetchFaqsAction's branch
 * for that request does it (its runner, app.feed3.FeedEffectHandler, is of another version and stays
 * out): a request that clears the cache drops FAQs of another language first; the list goes to the
 * store ([SetFAQs], reduced by [FaqReducer]); a failure ends the request with [Error].
 */
class FaqEffects(private val repository: Lazy<FaqRepository>) : ActionHandler {

    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Any? {
        if (action !is ApplianceRequest) return emptyFlow<Any>()
        return flow<Any> {
            val faqs = repository.value
            if (action.clearCache) faqs.invalidateStaleFaqCache()
            val answer = faqs.fetchFaqs(ApplianceFaqType.APP, null)
            @Suppress("UNCHECKED_CAST")
            val items = (answer.data as? List<*>)?.filterIsInstance<FAQItem>().orEmpty()
            if (answer.success) emit(SetFAQs(items, FaqViewType.APP)) else emit(Error(items))
        }
    }
}
