// Stand-in, not app code: the Adyen Checkout SDK's PaymentMethod (one way to pay that the payment
// service offers: its type and name, card brands, funding source, issuers, configuration, input
// details and apps). Payments (Adyen) are not rebuilt here; the app only builds and reads these
// as data. The nested parts are kept as the app's own models hand them over.
package com.adyen.checkout.components.core

import com.adyen.checkout.core.internal.data.model.ModelObject

data class PaymentMethod(
    var type: String? = null,
    var name: String? = null,
    var brands: List<String>? = null,
    var brand: String? = null,
    var fundingSource: String? = null,
    var issuers: List<*>? = null,
    var configuration: Any? = null,
    var details: List<*>? = null,
    var apps: List<*>? = null,
) : ModelObject()
