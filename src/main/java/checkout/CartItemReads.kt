package checkout

import app.price.UnitPriceLabel
import app.pricing.PriceSectionDiscount
import app.pricing.PriceSectionPricePerUnit
import app.pricing.QuantityUnit

/*
 * What CartItemContent reads from the price section, under the names it gives them.
 */

/** The discount's badge: its percentage. */
val PriceSectionDiscount.badgeText: String? get() = discountPercentage

/** The amount the discount saves: its fixed discounted amount. */
val PriceSectionDiscount.savedAmount: String? get() = fixedDiscountedPrice

/** The price per unit. */
val PriceSectionPricePerUnit.price: String get() = value

/** The unit the price per unit is for. */
val PriceSectionPricePerUnit.unit: QuantityUnit get() = measurementUnit

/** The per-unit price label of [price] for [unit] (empty for no unit). */
fun UnitPriceLabel.format(price: String, unit: QuantityUnit): String = formatPriceLabel(unit, price).orEmpty()
