package promotions

/** Where a promotion of the webshop was opened from. */
enum class PromotionSource {
    APFilterLifetimeDiscountWebshop,
}
