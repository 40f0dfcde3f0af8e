package app.settings.pelrovo;

import app.ui10.SettingsScreens;

public final class TankSheet extends SettingsScreens {
    /**
     * Shared single instance, compared by identity.
     */
    public static final TankSheet instance = new TankSheet();
}
