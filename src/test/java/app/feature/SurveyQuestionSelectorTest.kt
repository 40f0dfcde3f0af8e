/*
 * Calls SurveyQuestionSelector with an answer and an ApplianceMode and checks which question key
 * it returns. Under LOVE_SURVEY, the five RatingAnswer entries in declaration order give the
 * unhappy question for the first two, the improve question for the middle one and the happy
 * question for the last two. Assisted cooking feedback asks only after a thumb down, and every
 * other pairing tried gives an empty string.
 */
package app.feature

import android.app.Application
import app.feature.model.ApplianceMode
import app.survey2.RatingAnswer
import app.survey2.ThumbAnswer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/**
 * The follow-up question a survey asks after an answer. The texts come from the key table, whose
 * entries here hold their own key names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyQuestionSelectorTest {

    private val select = SurveyQuestionSelector()

    @get:Rule
    val context = AppContextRule()

    @Test
    fun ratingsAskByMood() {
        val asked = RatingAnswer.entries.map { select(it, ApplianceMode.LOVE_SURVEY) }
        assertEquals(
            listOf("Survey_UnHappyWith_Q", "Survey_UnHappyWith_Q", "Survey_Improve_Q", "Survey_HappyWith_Q", "Survey_HappyWith_Q"),
            asked,
        )
        // A thumb answer under FILTER mode asks nothing.
        assertEquals("", select(ThumbAnswer.THUMB_DOWN, ApplianceMode.FILTER))
    }

    @Test
    fun assistedCookingAsksOnlyAfterAThumbDown() {
        assertEquals("Survey_WhyNo_Q", select(ThumbAnswer.THUMB_DOWN, ApplianceMode.ASSISTED_COOKING_FEEDBACK))
        assertEquals("", select(ThumbAnswer.THUMB_UP, ApplianceMode.ASSISTED_COOKING_FEEDBACK))
        assertEquals("", select(RatingAnswer.VERY_UNHAPPY, ApplianceMode.ASSISTED_COOKING_FEEDBACK))
    }
}
