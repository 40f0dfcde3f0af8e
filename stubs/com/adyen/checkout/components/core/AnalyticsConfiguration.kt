// Stand-in, not app code: Adyen Checkout's AnalyticsConfiguration (how much the checkout reports to
// the payment service's analytics). Payments (Adyen) are not rebuilt here; the app only hands it on.
package com.adyen.checkout.components.core

class AnalyticsConfiguration(val level: String? = null)
