package appliance.programs;

import app.effect.HealthState;
import app.screens2.SettingsScreens3;
import app.serialization.Deserializer;

/**
 * Resolves its health state from the shared container returned by the settings screen helper.
 */
public final class ConfigProvider implements Deserializer {
    @Override public final HealthState getHealthState() {
        return SettingsScreens3.getKoin();
    }
}
