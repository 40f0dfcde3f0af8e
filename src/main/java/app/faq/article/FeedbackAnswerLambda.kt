package app.faq.article

import kotlinx.coroutines.flow.MutableSharedFlow

/** An answer to the article's "was this helpful" question. */
data class HelpfulAnswer(val subject: Any?, val helpful: Boolean)

/**
 * The answers of an article's "was this helpful" question: kind 0 is yes, kind 1 is no. Each sends
 * a [HelpfulAnswer] for the article's feedback subject into the question's event flow.
 */
class FeedbackAnswerLambda(private val viewModel: FaqArticleViewModel, private val kind: Int) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(subject: Any?, events: Any?) {
        val answer = HelpfulAnswer(subject ?: viewModel.feedbackSubject(), kind == 0)
        (events as? MutableSharedFlow<Any?>)?.tryEmit(answer)
    }
}
