package faq

import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.faq.FaqRepository
import app.faq.types.FAQItem
import app.feedback.FeedbackEntity
import app.feedback2.FeedbackRepository
import app.api.ApiResponseEmpty

/*
 * What faq.FetchFaqsAction reads, under the names it gives them.
 */

/** The repository the FAQ feedback (likes and comments) goes to: the FAQ repository's own. */
val FaqRepository.feedbackRepository: FeedbackRepository get() = storage

/** Sends [feedback] (FeedbackRepository.sendFeedback). */
suspend fun FeedbackRepository.submitFeedback(feedback: FeedbackEntity): ApiResponseEmpty = sendFeedback(feedback)

/** The appliance's type. */
internal val Appliance.applianceType: app.appliance.model.ApplianceType get() = type

/** The store's appliances, as the FAQ fetch reads the selected one. */
val AppState.applianceStore: FaqApplianceStore get() = FaqApplianceStore(this)

/** The appliance selection of [state]. */
class FaqApplianceStore(private val state: AppState) {
    /** The selection itself: this store. */
    val selection: FaqApplianceStore get() = this

    /** The appliance that is selected, if any. */
    fun currentAppliance(): Appliance? = state.coreState.applianceState.current()
}

/** The FAQs of a fetch's answer (a list of FAQ items; anything else in it is left out). */
fun SetFAQs(items: List<*>, faqViewType: FaqViewType): SetFAQs = SetFAQs(items.filterIsInstance<FAQItem>(), faqViewType)

/** A failed fetch with what its answer held (FAQ items only; null keeps the current FAQs). */
fun Error(items: List<*>?): Error = Error(items?.filterIsInstance<FAQItem>())
