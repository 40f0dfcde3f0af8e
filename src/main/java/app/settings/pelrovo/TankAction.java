/*
 * The single shared TankAction instance, a SettingsScreens2 subtype built at class load.
 */
package app.settings.pelrovo;

import app.ui10.SettingsScreens2;

public final class TankAction extends SettingsScreens2 {
    public static final TankAction instance = new TankAction();
}
