package app.ui11

import app.faq.types.FAQDetail
import app.faq.types.FAQItem
import app.faq2.FAQCategoryEntityV3

/**
 * An FAQ category of the FAQ service's answer (v3) as the app's FAQ group: its questions in their
 * order, each with its first answer, collapsed and not liked.
 */
fun mapFaqCategory(category: FAQCategoryEntityV3): FAQItem =
    FAQItem(
        items = category.questionDTOs.sortedBy { it.index }.map { question ->
            FAQDetail(question.id, question.questionText, question.answerDTOs.firstOrNull()?.answerText.orEmpty(), "", "", false, false)
        },
        faqItemId = category.id,
        faqItemLabel = category.categoryText,
    )
