// Stand-in, not app code: the payment SDK's (Adyen Checkout's) exception for a checkout that cannot go on.
package com.adyen.checkout.core.exception

open class CheckoutException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
