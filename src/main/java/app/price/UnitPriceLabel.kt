/*
 * Builds a localized price-per-unit label. Liquid and count units fill their resource key with the
 * price string, and None yields no label.
 */
package app.price

import app.api.Keys
import app.connectivity2.LabelResolver
import app.pricing.QuantityUnit

class UnitPriceLabel(val formatter: LabelResolver) {
    fun formatPriceLabel(unit: QuantityUnit, price: String): String? {
        return when (unit) {
            QuantityUnit.None -> null
            QuantityUnit.Liquid -> formatter.getFormattedString(Keys.of("PricePerMl_label"), price)
            QuantityUnit.Qty -> formatter.getFormattedString(Keys.of("PricePerUnit_Label"), price)
        }
    }
}
