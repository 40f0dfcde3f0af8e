/*
 * Decides whether the household feature is on by asking a FeatureToggleManager for two boolean
 * flags. The manager is reached through a synchronized lazy built during class initialization
 * around the singleton. Either FLAG_HOUSEHOLD_PROTOTYPE or FLAG_MY_HOUSEHOLD_ENABLED being true is
 * enough.
 */
package app.household;

import app.connectivity2.FeatureFlag;
import app.connectivity2.FeatureToggleManager;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import app.flow7.KoinLazyProvider;
import org.koin.java.KoinJavaComponent;
import kotlin.LazyKt;

public final class HouseholdFeatureGate implements KoinComponent
{
    public static final HouseholdFeatureGate instance;
    public static final Object flagsLazy;

    static
    {
        // instance must be assigned before flagsLazy, because the provider is given it as its Koin
        // component.
        instance = new HouseholdFeatureGate();
        flagsLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new KoinLazyProvider(instance, 22));
    }

    @Override
    public final Koin getKoin()
    {
        // Uses the global Koin container from KoinJavaComponent.
        return KoinJavaComponent.getKoin();
    }

    public final boolean isHouseholdEnabled()
    {
        Object flagsLazy =  HouseholdFeatureGate.flagsLazy;
        // The || short-circuits, so FLAG_MY_HOUSEHOLD_ENABLED is read only when the prototype flag
        // is false; both reads go through the same lazy manager.
        return ((FeatureToggleManager)
            ((Lazy)
            flagsLazy).getValue()).getBooleanFeature(FeatureFlag.FLAG_HOUSEHOLD_PROTOTYPE)
            || ((FeatureToggleManager) ((Lazy) flagsLazy).getValue()).getBooleanFeature(
            FeatureFlag.FLAG_MY_HOUSEHOLD_ENABLED);
    }
}
