package warrantystate

/** The warranty interstitial that may be offered for an appliance: one of the app's warranty states. */
typealias WarrantyInterstitialType = app.warranty.WarrantyState
