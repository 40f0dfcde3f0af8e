/*
 * One shared screen event, built with the screen name "Refresh.For.Get_User_Data_Failed" and
 * reached through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.ScreenEventBase;

public final class RefreshUserDataFailedScreen extends ScreenEventBase {
    public static final RefreshUserDataFailedScreen INSTANCE = new RefreshUserDataFailedScreen("Refresh.For.Get_User_Data_Failed");

    public RefreshUserDataFailedScreen(String s) {
        super(s);
    }
}
