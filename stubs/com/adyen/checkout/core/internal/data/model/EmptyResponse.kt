// Stand-in, not app code: Adyen Checkout's EmptyResponse, the model of a payment-service (Adyen)
// reply that carries no body. Payments are not rebuilt here.
package com.adyen.checkout.core.internal.data.model

class EmptyResponse : ModelObject()
