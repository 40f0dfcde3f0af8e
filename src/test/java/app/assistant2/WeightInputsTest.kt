package app.assistant2

import app.oven.entity.WeightAutomatic
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The assisted oven program's weight: the weight offered (the recipe's, else the last one set,
 * else the default) and the duration mapped linearly from the weight limits onto the duration's.
 */
class WeightInputsTest {

    private fun automatic(weight: String) = Json.decodeFromString(
        WeightAutomatic.serializer(),
        """{"weight":$weight,"duration":{"default":5400,"max":7200,"min":3600,"step":60}}""",
    )

    private val grams = automatic("""{"default":1500,"max":3000,"min":1000,"step":100}""")
    private val inputs = WeightInputs()

    @Test
    fun theRecipeWeightOfTheProgramWinsAndSetsTheDuration() {
        val range = inputs.computeWeightRange("Roast", grams, WeightAutomaticInput("Roast", 2000), WeightAutomaticInput("Roast", 2500))!!
        assertEquals(listOf(1000, 3000, 100, 2000, 5400), listOf(range.minWeight, range.maxWeight, range.step, range.weight, range.duration))

        // Another program's recipe is passed over for the last weight set; a weight outside the
        // limits gives the default.
        assertEquals(2500, inputs.computeWeightRange("Roast", grams, WeightAutomaticInput("Bake", 2000), WeightAutomaticInput("Roast", 2500))!!.weight)
        val outside = inputs.computeWeightRange("Roast", grams, WeightAutomaticInput("Roast", 5000), null)!!
        assertEquals(1500 to 4500, outside.weight to outside.duration)
    }

    @Test
    fun equalWeightLimitsOrNoCapabilityGiveNoRange() {
        assertNull(inputs.computeWeightRange("Roast", automatic("""{"default":1000,"max":1000,"min":1000,"step":100}"""), null, null))
        assertNull(inputs.computeWeightRange("Roast", null, null, null))
    }
}
