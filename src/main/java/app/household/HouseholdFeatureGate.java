package app.household;

import app.connectivity2.FeatureFlag;
import app.connectivity2.FeatureToggleManager;
import app.core.LazyHolder;
import app.core.LazyMode;
import app.di.Deserializer;
import app.effect.HealthState;
import app.flow7.KoinLazyProvider;
import app.screens2.LazyFactory;
import app.screens2.SettingsScreens3;

public final class HouseholdFeatureGate implements Deserializer
{
    public static final HouseholdFeatureGate instance;
    public static final Object flagsLazy;

    static
    {
        instance = new HouseholdFeatureGate();
        // The manager is resolved lazily on first use. Synchronized mode lets concurrent callers
        // share a single instance.
        flagsLazy = LazyFactory.create(
            LazyMode.SYNCHRONIZED,
            new KoinLazyProvider(instance, 22));
    }

    @Override
    public final HealthState getDispatcher()
    {
        return SettingsScreens3.getKoin();
    }

    /**
     * True if either flag is on. The second lookup runs only when the prototype flag is off.
     */
    public final boolean isHouseholdEnabled()
    {
        Object flagsLazy =  HouseholdFeatureGate.flagsLazy;
        return ((FeatureToggleManager)
            ((LazyHolder)
            flagsLazy).getValue()).getBooleanFeature(FeatureFlag.FLAG_HOUSEHOLD_PROTOTYPE)
            || ((FeatureToggleManager) ((LazyHolder) flagsLazy).getValue()).getBooleanFeature(
            FeatureFlag.FLAG_MY_HOUSEHOLD_ENABLED);
    }
}
