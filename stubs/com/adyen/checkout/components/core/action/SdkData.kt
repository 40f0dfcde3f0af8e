// Stand-in, not app code: Adyen Checkout's SdkData (the data the payment service hands over to
// launch a payment app, one kind per payment method). Payments (Adyen) are not rebuilt here; the
// app only reads and writes it as data.
package com.adyen.checkout.components.core.action

import com.adyen.checkout.core.internal.data.model.ModelObject

abstract class SdkData : ModelObject()
