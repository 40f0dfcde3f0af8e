/*
 * Singleton Koin component whose getKoin returns the container held by SettingsScreens3, so every
 * lookup made through it resolves from that shared container.
 */
package app.di;

import org.koin.core.Koin;
import app.screens2.SettingsScreens3;
import org.koin.core.component.KoinComponent;

public final class DefaultStatusProvider implements KoinComponent {
    public static final DefaultStatusProvider INSTANCE = new DefaultStatusProvider();

    @Override // app.serialization.Deserializer
    public final Koin getKoin() {
        return SettingsScreens3.getKoin();
    }
}
