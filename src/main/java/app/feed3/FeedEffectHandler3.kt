package app.feed3

import app.connectivity2.FeatureToggleManager
import app.faq.FaqRepository

/**
 * The FAQ handler's environment (FeedEffectHandler kind 5 in the shape that faq.FetchFaqsAction reads
 * it): the [client] that fetches the FAQs and sends their feedback, the [store]
 * of feature toggles (the FAQ API v3 flag) and the handler's [source].
 */
class FeedEffectHandler3(
    val client: FaqRepository,
    val store: FeatureToggleManager,
    val source: Any? = null,
)
