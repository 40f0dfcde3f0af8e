package errorcodes

/**
 * The product service's error codes. No file gives them; NO_DATA is HTTP 404, the code the
 * products list use case (GetProductsListUseCase) reads as "not found".
 */
enum class ProductErrorCodes(val code: Int) {
    NO_DATA(404),
}
