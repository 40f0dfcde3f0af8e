package app.features

/**
 * An appliance feature that the webshop offers or tracks: the filter webshop (AppState.webshopState
 * tells, per appliance, whether it is offered) and the webshop step of the change-filter
 * interstitial.
 */
enum class Feature {
    FilterWebshop,
    ChangeFilterInterstitialWebshop,
}
