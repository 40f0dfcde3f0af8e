package paymentmodel

import java.util.Locale

/**
 * A payment that the shop's checkout asks MakePaymentUseCase to make: the [paymentData] that the
 * payment component gave (a JSON object as text), the [cartId] it pays for, the [returnUrl] a
 * redirect comes back to, the payment component's [version], the shopper's e-mail (sent only when
 * given) and the [deviceContext] whose language goes with the browser info.
 */
data class MakePaymentRequest(
    val paymentData: String,
    val cartId: String?,
    val returnUrl: String?,
    val version: String?,
    val shopperEmail: String?,
    val deviceContext: DeviceContext = DeviceContext(),
) {
    /** The device the payment is made on. */
    data class DeviceContext(val deviceInfo: DeviceInfo = DeviceInfo())

    /** Facts about the device that go with the payment. */
    class DeviceInfo {
        /** The device's language, as an IETF language tag such as "en-GB". */
        fun language(): String = Locale.getDefault().toLanguageTag()
    }
}
