package app.warranty

import base.BaseSingleton

/**
 * Singleton wrapper that carries a single warranty state event.
 */
data class WarrantyInterstitial(val warrantyInterstitialEvent: WarrantyState) :
    BaseSingleton()
