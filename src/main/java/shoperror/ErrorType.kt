package shoperror

/**
 * The kinds of error a shop request (adding to the cart, the product status) fails with. The
 * product-details flows only tell them apart: every kind shows the checkout error, and Kinds 2, 3,
 * 4 and 6 of the product status count as a disconnect.
 */
sealed class ErrorType {
    object Generic : ErrorType()
    object Kind1 : ErrorType()
    object Kind2 : ErrorType()
    object Kind3 : ErrorType()
    object Kind4 : ErrorType()
    object Kind5 : ErrorType()
    object Kind6 : ErrorType()
}
