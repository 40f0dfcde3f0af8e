package app.faq.article

import app.feedback.subject.FeedbackSubject

/** What the FAQ article screen asks of its view model: the subject that feedback on the article is about. */
interface FaqArticleViewModel {
    fun feedbackSubject(): FeedbackSubject
}
