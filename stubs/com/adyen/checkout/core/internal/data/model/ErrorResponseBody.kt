// Stand-in, not app code: Adyen Checkout's ErrorResponseBody, the error body the payment
// service (Adyen) returns with a failed HTTP response. Payments are not rebuilt here, and no caller
// reads a field of it: the app's ErrorResponseException only holds one.
package com.adyen.checkout.core.internal.data.model

class ErrorResponseBody : ModelObject()
