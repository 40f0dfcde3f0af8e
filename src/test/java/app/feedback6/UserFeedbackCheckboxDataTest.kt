/*
 * UserFeedbackCheckboxData builds a card's checkbox items from a LabelResolver and a card type.
 * These tests compare the order of each item's reason per type and check that no item starts
 * checked.
 */
package app.feedback6

import app.connectivity2.LabelResolver
import feedback.FeedbackReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The reasons a care feedback card offers as checkboxes, by the kind of card. */
class UserFeedbackCheckboxDataTest {

    /**
     * Only each item's option is kept, so the comparisons cover reasons and their order, not the
     * label texts.
     */
    private fun reasons(type: CareUserFeedbackType) = UserFeedbackCheckboxData(LabelResolver(), type).map { it.option }

    @Test
    fun eachCardOffersItsReasonsInOrderWithOtherLast() {
        // Lists are compared in full, so an added, missing or reordered reason, or OTHER not being
        // last, fails the test.
        assertEquals(
            listOf(FeedbackReason.DONT_WORK_AS_EXPECTED, FeedbackReason.DIFFICULT_USE, FeedbackReason.TECH_ISSUES, FeedbackReason.OTHER),
            reasons(CareUserFeedbackType.SchedulerUsed),
        )
        assertEquals(
            listOf(
                FeedbackReason.CHANGED_MIND, FeedbackReason.EXPLORING_APP, FeedbackReason.DONT_TRUST_SCHEDULER_WORKS,
                FeedbackReason.DIFFICULT_USE, FeedbackReason.TECH_ISSUES, FeedbackReason.OTHER,
            ),
            reasons(CareUserFeedbackType.SchedulerNotUsed),
        )
        assertEquals(
            listOf(FeedbackReason.EXPLORING_APP, FeedbackReason.DONT_TRUST_SUGGESTION, FeedbackReason.TECH_ISSUES, FeedbackReason.OTHER),
            reasons(CareUserFeedbackType.ProgramAssistantSuggestionInput),
        )
        // Every item starts unchecked, so the user must choose a reason.
        assertTrue(UserFeedbackCheckboxData(LabelResolver(), CareUserFeedbackType.SchedulerUsed).none { it.isChecked })
    }

    @Test
    fun theProgramAssistantInputCardOffersNone() {
        // This card type yields an empty list rather than failing.
        assertEquals(emptyList<FeedbackReason>(), reasons(CareUserFeedbackType.ProgramAssistantInput))
    }
}
