/*
 * Computes the next FAQ screen state from the current one. Fetch-start actions raise the progress
 * flag and set a title key. SetFAQs and Error lower the flag again. The remaining actions rebuild
 * the FAQ list, changing one field on the matching details. Each branch copies the state instead
 * of mutating it, and an action with no branch returns the input state unchanged.
 */
package faq

import app.api.StringKey
import app.faq.types.FAQDetail
import app.faq.types.FAQItem
import app.wellbeing.reducer.Action2

object FaqReducer {

    fun reduce(state: FaqState, action: Action2): FaqState {
        var newState = state
        val isFetching = state.progress
        when (action) {
            is ApplianceRequest -> {
                // A request that arrives while a fetch is running keeps the current progress and
                // title, so the first request's title wins.
                if (!isFetching) {
                    newState = newState.copy(progress = true, titleStringKey = StringKey("Profile_AppFAQ"))
                }
            }

            is GetApplianceFeatureFAQs, is ApplianceRemoval -> {
                if (!isFetching) {
                    newState = newState.copy(progress = true, titleStringKey = StringKey("MenuItem_FAQ"))
                }
            }

            is SetFAQs -> {
                // Clears progress whether or not a fetch was running, and replaces both the list
                // and the view type.
                newState = newState.copy(progress = false, faqs = action.faqItems, faqViewType = action.faqViewType)
            }

            is SetLikeStatus -> {
                // Every detail whose id equals questionId gets the new like status, including a
                // duplicate id in another group. Null details keep their position.
                val data: MutableList<FAQItem> = ArrayList()
                for (v in state.faqs) {
                    val d: MutableList<FAQDetail?> = ArrayList()
                    for (dd in v.detail) {
                        d.add(if (dd != null && dd.id.equals(action.questionId)) dd.copy(isLiked = action.status) else dd)
                    }
                    data.add(FAQItem(d, v.id, v.name))
                }
                newState = newState.copy(faqs = data)
            }

            is ExpandPanel -> {
                val data: MutableList<FAQItem> = ArrayList()
                for (v in state.faqs) {
                    val d: MutableList<FAQDetail?> = ArrayList()
                    for (dd in v.detail) {
                        // This only ever sets true, so other answers that are already open stay
                        // open. AccountAlertState is the branch that collapses them.
                        d.add(if (dd != null && dd.id.equals(action.questionId)) dd.copy(isAnswerExpanded = true) else dd)
                    }
                    data.add(FAQItem(d, v.id, v.name))
                }
                newState = newState.copy(faqs = data)
            }

            is AccountAlertState -> {
                val data: MutableList<FAQItem> = ArrayList()
                for (v in state.faqs) {
                    // Collapses every non-null detail in all groups and keeps the nulls.
                    val d = v.detail.map { vv -> if (vv != null) vv.copy(isAnswerExpanded = false) else null }
                    data.add(FAQItem(d, v.id, v.name))
                }
                newState = newState.copy(faqs = data)
            }

            is Error -> {
                if (isFetching) {
                    // An Error that arrives when no fetch is running is ignored. A null list keeps
                    // the previous faqs and only stops progress.
                    newState = action.faqItems?.let { newState.copy(progress = false, faqs = it) } ?: run {  newState.copy(progress = false) }
                }
            }
        }

        return newState
    }
}
