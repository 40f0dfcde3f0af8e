/*
 * Koin component that resolves from the Koin instance returned by SettingsScreens3.getKoin on each
 * call.
 */
package appliance.programs;

import org.koin.core.Koin;
import app.screens2.SettingsScreens3;
import org.koin.core.component.KoinComponent;

public final class ConfigProvider implements KoinComponent {
    @Override public final Koin getKoin() {
        return SettingsScreens3.getKoin();
    }
}
