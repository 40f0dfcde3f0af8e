package webshop.ui

import app.uievent.UiEvent

/**
 * The web shop interstitial's view model base in the shape WebShopInterstitialViewModel extends
 * (WebShopNavigator is the promotion screen's): the [getState] the screen shows,
 * its start and stop, back, and the retry (learn more) button; navigation goes through
 * UiEvent's navigateToState.
 */
abstract class WebShopNavigator2 : UiEvent() {
    abstract fun getState(): WebShopPromotionInterstitialViewState

    abstract fun onStart()

    abstract fun onStop()

    abstract fun onBack()

    abstract fun onRetry()
}
