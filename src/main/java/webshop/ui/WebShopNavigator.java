/*
 * Abstract UiEvent declaring the screen's view state accessor and its back, shown, closed and web
 * shop button callbacks.
 */
package webshop.ui;

import app.uievent.UiEvent;

public abstract class WebShopNavigator extends UiEvent {
    public abstract void onBack();

    public abstract WebShopPromotionInterstitialViewState getViewState();

    public abstract void onWebShopButtonTapped();

    public abstract void onShown();

    public abstract void onClosed();
}
