// Stand-in, not app code: the Adyen Checkout SDK's Address (a postal address a payment carries).
// Payments (Adyen) are not rebuilt here; the app only builds, reads and writes these as data.
package com.adyen.checkout.components.core

import com.adyen.checkout.core.internal.data.model.ModelObject

data class Address(
    var city: String? = null,
    var country: String? = null,
    var houseNumberOrName: String? = null,
    var postalCode: String? = null,
    var stateOrProvince: String? = null,
    var street: String? = null,
) : ModelObject()
