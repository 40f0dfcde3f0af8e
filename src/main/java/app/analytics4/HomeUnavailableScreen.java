/*
 * One shared screen event, built with the screen name "Home.Unavailable" and reached through
 * INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.ScreenEventBase;

public final class HomeUnavailableScreen extends ScreenEventBase {
    public static final HomeUnavailableScreen INSTANCE = new HomeUnavailableScreen("Home.Unavailable");

    public HomeUnavailableScreen(String s) {
        super(s);
    }
}
