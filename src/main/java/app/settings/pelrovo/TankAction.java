package app.settings.pelrovo;

import app.ui10.SettingsScreens;

public final class TankAction extends SettingsScreens {
    /**
     * Shared single instance, compared by identity.
     */
    public static final TankAction instance = new TankAction();
}
