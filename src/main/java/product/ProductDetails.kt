package product

/** A product's details, as the product screen shows them. */
class ProductDetails(val code: String)

/** The sections of the product screen. */
enum class ProductSection {
    ProductInformation,
}
