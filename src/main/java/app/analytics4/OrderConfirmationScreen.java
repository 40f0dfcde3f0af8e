/*
 * One shared screen event, built with the screen name "MyShop.OrderConfirmation" and reached
 * through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.ScreenEventBase;

public final class OrderConfirmationScreen extends ScreenEventBase {
    public static final OrderConfirmationScreen INSTANCE = new OrderConfirmationScreen("MyShop.OrderConfirmation");

    public OrderConfirmationScreen(String s) {
        super(s);
    }
}
