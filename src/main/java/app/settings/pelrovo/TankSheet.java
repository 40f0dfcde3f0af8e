/*
 * The single shared TankSheet instance, a SettingsScreens2 subtype built at class load.
 */
package app.settings.pelrovo;

import app.ui10.SettingsScreens2;

public final class TankSheet extends SettingsScreens2 {
    public static final TankSheet instance = new TankSheet();
}
