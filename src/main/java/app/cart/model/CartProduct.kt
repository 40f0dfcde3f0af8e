package app.cart.model

import app.pricing.DiscountType

/**
 * A product in the shopping cart as the cart screens show it: its shop code and model, name and
 * part type, pictures, stock, price, how it is discounted and the promotions that could apply,
 * whether it can be bought and its page in the shop.
 */
data class CartProduct(
    val code: String,
    val modelId: String?,
    val name: String,
    val partType: String?,
    val images: List<CartProductImage>,
    val stock: CartStock,
    val price: Price,
    val category: DiscountType,
    val subCategory: DiscountType?,
    val potentialPromotions: List<CartPromotion>?,
    val isPurchasable: Boolean,
    val productUrl: String?,
) {
    /** The product's shop code, which identifies it in the cart. */
    val id: String
        get() = code

    companion object {
        /** A product whose sub category is its category unless one is given. */
        fun withCategoryAndSubCategory(
            code: String,
            modelId: String?,
            name: String,
            partType: String?,
            images: List<CartProductImage>,
            stock: CartStock,
            price: Price,
            category: DiscountType,
            potentialPromotions: List<CartPromotion>?,
            isPurchasable: Boolean,
            productUrl: String?,
            subCategory: DiscountType? = category,
        ): CartProduct = CartProduct(
            code, modelId, name, partType, images, stock, price, category, subCategory,
            potentialPromotions, isPurchasable, productUrl,
        )
    }
}
