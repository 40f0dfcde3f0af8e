/*
 * Checks which label UnitPriceLabel picks for each quantity unit and how it fills in the price.
 */
package app.price

import android.app.Application
import app.connectivity2.LabelResolver
import app.pricing.QuantityUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/** The shop's price-per-unit line; the key table entries hold their own key names and {0}. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnitPriceLabelTest {

    @get:Rule
    val context = AppContextRule()

    @Test
    fun picksTheLabelOfTheProductsUnit() {
        val label = UnitPriceLabel(LabelResolver())

        // Each label is its key followed by the price put in place of {0}: Liquid uses the per-ml
        // label, Qty the per-unit one.
        assertEquals("PricePerMl_label 0,05 €", label.formatPriceLabel(QuantityUnit.Liquid, "0,05 €"))
        assertEquals("PricePerUnit_Label 2,50 €", label.formatPriceLabel(QuantityUnit.Qty, "2,50 €"))
        // No unit gives no label.
        assertNull(label.formatPriceLabel(QuantityUnit.None, "2,50 €"))
    }
}
