package inputtype

/**
 * What an address form field holds, for autofill: the checkout address fields map each field to
 * one of these (CheckoutScreens2.contentTypeFor); fields that take no autofill get NONE.
 */
enum class InputContentType {
    NONE,
    USER_NAME,
    EMAIL,
    ADDRESS,
    PHONE_NUMBER,
}
