/*
 * Encodes recipe feedback and ratings, writing only the answers that were given, and decodes them
 * with fixed values for the answers left out.
 */
package app.oven.entity

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The recipe feedback and rating the app sends for a cooked recipe. */
class RecipeFeedbackSerializersTest {

    private val json = Json

    @Test
    fun writesTheGivenAnswersAndLeavesUnansweredOnesOut() {
        assertEquals(
            """{"easyFollowRating":4,"feedback":"Too salty"}""",
            json.encodeToString(RecipeFeedbackEntitySerializer, RecipeFeedbackEntity(easyFollowRating = 4, feedback = "Too salty")),
        )
        assertEquals("""{"rating":5,"applianceId":"oven-1"}""", json.encodeToString(RecipeRatingEntitySerializer, RecipeRatingEntity(5, "oven-1")))
        // A rating entity built with no arguments encodes to an empty object, so its default
        // values are never written.
        assertEquals("{}", json.encodeToString(RecipeRatingEntitySerializer, RecipeRatingEntity()))
    }

    @Test
    fun readsMissingAnswersAsUnanswered() {
        // Missing answers read back as -1 for a rating and an empty string for the feedback, e.g.
        // only confidentRating 3 gives (-1, 3, "").
        assertEquals(RecipeFeedbackEntity(-1, 3, ""), json.decodeFromString(RecipeFeedbackEntitySerializer, """{"confidentRating":3}"""))
        assertEquals(RecipeRatingEntity(-1, "oven-1"), json.decodeFromString(RecipeRatingEntitySerializer, """{"applianceId":"oven-1"}"""))
    }
}
