// Stand-in for Adyen checkout's error codes (payments are not rebuilt here).

package errors

/** The checkout's error codes. */
enum class CheckoutErrorCode { PERMISSION_REQUEST_NOT_HANDLED }
