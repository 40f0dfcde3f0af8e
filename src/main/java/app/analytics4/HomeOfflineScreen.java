/*
 * One shared screen event, built with the screen name "Home.Offline" and reached through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.ScreenEventBase;

public final class HomeOfflineScreen extends ScreenEventBase {
    public static final HomeOfflineScreen INSTANCE = new HomeOfflineScreen("Home.Offline");

    public HomeOfflineScreen(String s) {
        super(s);
    }
}
