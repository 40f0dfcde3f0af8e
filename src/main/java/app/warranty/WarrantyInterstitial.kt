/*
 * Data class carrying a WarrantyState and extending BaseSingleton.
 */
package app.warranty

import sn.BaseSingleton

data class WarrantyInterstitial(val warrantyInterstitialEvent: WarrantyState) :
    BaseSingleton()
