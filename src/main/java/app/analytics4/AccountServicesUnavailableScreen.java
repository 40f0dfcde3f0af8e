/*
 * Holds one shared screen event whose base gets the screen name
 * "Main.AccountServicesUnavailableScreen"; other code reaches it through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.ScreenEventBase;

public final class AccountServicesUnavailableScreen extends ScreenEventBase {
    public static final AccountServicesUnavailableScreen INSTANCE = new AccountServicesUnavailableScreen("Main.AccountServicesUnavailableScreen");

    public AccountServicesUnavailableScreen(String s) {
        super(s);
    }
}
