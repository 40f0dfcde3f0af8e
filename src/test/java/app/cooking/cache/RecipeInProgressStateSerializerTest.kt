/*
 * Encodes a RecipeInProgressState with RecipeInProgressStateSerializer and decodes it back, then
 * shows that decoding fails when a field is absent.
 */
package app.cooking.cache

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The stored form of the recipe in progress: all five fields, each required when read back. */
class RecipeInProgressStateSerializerTest {

    @Test
    fun aStateRoundTripsWithEveryField() {
        val state = RecipeInProgressState("A1", "R-42", "upper", true, 120)
        val text = Json.encodeToString(RecipeInProgressStateSerializer, state)
        // The fields come out in constructor order, under their property names.
        assertEquals(
            """{"applianceId":"A1","recipeId":"R-42","ovenCavity":"upper","isPizzaRecipe":true,"scrollOffset":120}""",
            text,
        )
        assertEquals(state, Json.decodeFromString(RecipeInProgressStateSerializer, text))
    }

    @Test(expected = MissingFieldException::class)
    fun aMissingFieldIsRefused() {
        // Only scrollOffset is missing, and that alone is enough for MissingFieldException.
        Json.decodeFromString(RecipeInProgressStateSerializer, """{"applianceId":"A","recipeId":"R","ovenCavity":"main","isPizzaRecipe":false}""")
    }
}
