package app.warranty.data

/** The warranty feature's configuration, as the interstitial view model takes it. */
class WarrantyConfig
