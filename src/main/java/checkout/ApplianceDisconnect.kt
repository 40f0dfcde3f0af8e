package checkout

/**
 * Where a cart line item (CartItemContent) is shown: [InCart], the cart itself, where the item has
 * its remove icon, its count badge and its loader.
 */
enum class ApplianceDisconnect {
    InCart,
}
