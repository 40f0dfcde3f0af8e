package app.feed.ui

import app.order.model.OrderPromotion
import app.order.model.PriceModel
import app.order.model.ProductModel

// The order product's fields under the names the order confirmation rows read them by.

/** The promotions that may apply to the product. */
val ProductModel.promotions: List<OrderPromotion>? get() = potentialPromotions

/** The price after the product's promotion. */
val ProductModel.discountedPrice: PriceModel? get() = promotionalDiscountPrice

/** The lowest earlier price, shown beside a percentage discount. */
val ProductModel.originalPrice: PriceModel? get() = lowestPrice

/** The unit the product is sold in ("liquid", "qty" ...). */
val ProductModel.unitType: String? get() = measurementUnit

/** The price per unit of [unitType]. */
val ProductModel.unitPrice: PriceModel? get() = pricePerUnit

/** The price as shown to the user. */
val PriceModel.formatted: String get() = formattedValue

/** True for a promotion that sets a fixed price. */
val OrderPromotion.isFixed: Boolean? get() = fixedPrice

/** True for a promotion that takes off a percentage. */
val OrderPromotion.isPercentage: Boolean? get() = hasPercentageDiscount

/** The percentage a percentage promotion takes off. */
val OrderPromotion.percentage: Int? get() = percentageDiscount
