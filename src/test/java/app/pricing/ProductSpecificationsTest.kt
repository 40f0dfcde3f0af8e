/*
 * Checks which specification rows Dimensions and Overview produce, and whether a Dimensions counts
 * as holding any value.
 */
package app.pricing

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rows of a shop product's specification table, built from its overview and dimensions. */
class ProductSpecificationsTest {

    @Test
    fun listsOnlyTheDimensionsThatHaveAValue() {
        // Zero length, null height and a blank colour are all dropped; the remaining rows keep
        // width, depth, weight order.
        val dimensions = Dimensions(length = 0, width = 60, height = null, depth = 55, weight = 12, color = " ")

        assertEquals(
            listOf(
                Specification(ProductSpecLabel.Width, "60"),
                Specification(ProductSpecLabel.Depth, "55"),
                Specification(ProductSpecLabel.Weight, "12"),
            ),
            dimensions.toAttributes(),
        )
        assertTrue(dimensions.hasAnyValue())
        // Zeros, nulls and an empty colour count as no value, while a colour alone counts.
        assertFalse(Dimensions(0, null, 0, null, 0, "").hasAnyValue())
        assertTrue(Dimensions(null, null, null, null, null, "white").hasAnyValue())
    }

    @Test
    fun listsTheOverviewFieldsThatAreFilledInTheirOrder() {
        // Empty category and product number are left out, and compatibility comes before the EAN.
        assertEquals(
            listOf(
                Specification(ProductSpecLabel.CompatibleWith, "Hoods 60 cm"),
                Specification(ProductSpecLabel.Ean, "7332543"),
            ),
            Overview(compatibleWith = "Hoods 60 cm", category = "", productNumber = "", ean = "7332543").toAttributes(),
        )
    }
}
