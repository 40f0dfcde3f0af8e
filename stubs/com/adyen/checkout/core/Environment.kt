// Stand-in, not app code: Adyen Checkout's Environment (which payment service a checkout talks to:
// its base address). Payments (Adyen) are not rebuilt here; the app only hands it on to the
// payment method configurations.
package com.adyen.checkout.core

class Environment(val checkoutShopperBaseUrl: String)
