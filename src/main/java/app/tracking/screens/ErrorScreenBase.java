/*
 * Base for tracked screens that fixes one analytics event at construction: the screen-name
 * constructor always uses the sign-in success event, while the variant constructor picks both the
 * screen name and the event from one variant number.
 */
package app.tracking.screens;

import analytics.AnalyticsEventFactory;
import app.analytics.AnalyticsEvent;
import tracking.BaseCommandHandler;

public abstract class ErrorScreenBase extends BaseCommandHandler {
    public final AnalyticsEvent event;

    /**
     * screenName reaches only the superclass; the event is the same whatever name is given.
     */
    public ErrorScreenBase(String screenName) {
        super(screenName);
        this.event = new AnalyticsEvent(6, "SignInFlow_Successful", null);
    }

    /**
     * Variants 1 to 4 each pick an event whose last argument repeats screenNameFor's result for
     * that number; any other number, such as 0 or 9, takes the force-update pair. Keep both
     * switches in step so event and screen name agree.
     */
    public ErrorScreenBase(int variant) {
        super(screenNameFor(variant));
        switch (variant) {
            case 1:
                this.event = AnalyticsEventFactory.eventForScreen("Home_Refresh", null, 6, "Home.SomethingWentWrong");
                return;
            case 2:
                this.event = AnalyticsEventFactory.eventForScreen("OTP_User_Add_Password", null, 6, "UpdatePasswordScreen");
                return;
            case 3:
                this.event = AnalyticsEventFactory.eventForScreen("PayNowButton_Pressed", null, 6, "MyShop.ShoppingCart.Checkout");
                return;
            case 4:
                this.event = AnalyticsEventFactory.eventForScreen("CheckoutButton_Pressed", null, 6, "MyShop.ShoppingCart");
                return;
            default:
                this.event = AnalyticsEventFactory.eventForScreen("Home_ForceUpdate", null, 6, "Home.ForceUpdate");
                return;
        }
    }

    // Имя экрана для варианта
    private static String screenNameFor(int variant) {
        switch (variant) {
            case 1:
                return "Home.SomethingWentWrong";
            case 2:
                return "UpdatePasswordScreen";
            case 3:
                return "MyShop.ShoppingCart.Checkout";
            case 4:
                return "MyShop.ShoppingCart";
            default:
                return "Home.ForceUpdate";
        }
    }
}
