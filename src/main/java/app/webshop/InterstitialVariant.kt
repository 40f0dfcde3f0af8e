package app.webshop

/** The two texts the filter webshop interstitial is offered in (an A/B choice): how to change the filter, or why. */
enum class InterstitialVariant {
    WebShopInterstitialHowToChangeFilter,
    WebShopInterstitialWhyToChangeFilter,
}
