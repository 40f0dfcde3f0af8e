package app.feature2;

import app.core2.ServiceLocatorFactory;
import app.effect.HealthState;
import app.screens2.LazyFactory;
import app.screens2.SettingsScreens3;
import components.Deserializer;
import lazy.LazyMode;

/**
 * Exists only to feed itself to ServiceLocatorFactory; the lazy value is built once, under a lock,
 * on first access.
 */
public final class PenguinFlagsHolder implements Deserializer {
    /**
     * The second factory argument, 11, selects which object the factory builds.
     */
    public static final Object flags$delegate = LazyFactory.lazy(LazyMode.SYNCHRONIZED, new ServiceLocatorFactory(new PenguinFlagsHolder(), 11));

    @Override // components.Deserializer
    public final HealthState getSerializersModule() {
        return SettingsScreens3.getKoin();
    }
}
