package app.di;

import app.effect.HealthState;
import app.screens2.SettingsScreens3;
import app.serialization.Deserializer;

public final class DefaultStatusProvider implements Deserializer {
    /**
     * Shared instance that returns the health state from SettingsScreens3.getKoin().
     */
    public static final DefaultStatusProvider INSTANCE = new DefaultStatusProvider();

    @Override // app.serialization.Deserializer
    public final HealthState getHealthState() {
        return SettingsScreens3.getKoin();
    }
}
