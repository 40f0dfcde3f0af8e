// Stand-in, not app code: Adyen Checkout's 3DS2 fingerprint submission request (the fingerprint and
// the payment data it belongs to). Payments (Adyen) are not rebuilt here; the app only builds it.
package com.adyen.checkout.adyen3ds2.internal.data.model

data class SubmitFingerprintRequest(
    val fingerprint: String?,
    val paymentData: String?,
)
