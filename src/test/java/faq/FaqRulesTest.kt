package faq

import app.faq.types.FAQDetail
import app.faq.types.FAQItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The FAQ's rules (faq.FaqReducer): the app's FAQ request starts the progress under the app FAQ's
 * title and a second request while it runs changes nothing; the loaded FAQs end it; expanding one
 * question opens that answer alone, and collapsing closes every answer.
 */
class FaqRulesTest {

    private val question = FAQDetail("100", "How do I change my name?", "Open Profile.", "", "", false, false)
    private val other = FAQDetail("101", "How do I invite?", "Open Household.", "", "", false, false)
    private val idle = FaqState(false, emptyList(), FaqViewType.APP, null)

    @Test
    fun aRequestRunsUntilTheFaqsAreLoaded() {
        val asked = FaqReducer.reduce(idle, ApplianceRequest(false))
        assertTrue(asked.progress)
        assertEquals(app.api.Keys.keyOf("Profile_AppFAQ"), asked.titleStringKey)
        assertEquals(asked, FaqReducer.reduce(asked, ApplianceRemoval(false)))
        val loaded = FaqReducer.reduce(asked, SetFAQs(listOf(FAQItem(listOf(question, other), "10", "Account")), FaqViewType.APP))
        assertFalse(loaded.progress)
        assertEquals(listOf("How do I change my name?", "How do I invite?"), loaded.faqs.single().detail.map { it?.question })
    }

    @Test
    fun oneAnswerOpensAndAllClose() {
        val loaded = idle.copy(faqs = listOf(FAQItem(listOf(question, other), "10", "Account")))
        val opened = FaqReducer.reduce(loaded, ExpandPanel("100"))
        assertEquals(listOf(true, false), opened.faqs.single().detail.map { it?.isAnswerExpanded })
        val closed = FaqReducer.reduce(opened, AccountAlertState)
        assertEquals(listOf(false, false), closed.faqs.single().detail.map { it?.isAnswerExpanded })
    }
}
