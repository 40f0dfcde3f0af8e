/*
 * Reducer for ApplianceState that answers each action with a SuspendDispatcher wrapping an
 * ApplianceSyncContinuation, which is built from the action, this repository and the state. Five
 * services are set up lazily in the constructor, and none is resolved until it is first read.
 * getSettings is the reader shown here: it unwraps the first lazy as PlatformSettings.
 */
package app.appliance31;

import app.appliance.ApplianceSource;
import app.zallemex.SuspendDispatcher;
import app.platform.PlatformSettings;
import app.screens2.KoinProvider;
import app.screens2.LazyFactory;
import app.setup2.ApplianceState;
import app.wellbeing.reducer.Action;
import app.wellbeing.reducer.Reducer;
import app.wellbeing.reducer.State;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableSharedFlow;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class ApplianceRepository implements Reducer, KoinComponent {
    public final ApplianceSource source;
    public final Object settingsLazy;
    public final Object categoriesLazy;
    public final Object devicesLazy;
    public final Object profilesLazy;
    public final Object preferencesLazy;

    public ApplianceRepository(ApplianceSource applianceSource) {
        source = applianceSource;
        // SYNCHRONIZED runs each lookup at most once, even when several threads read the same lazy
        // for the first time.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Each ServiceLookup gets this repository and its own index, from 0 to 4, one per lazy.
        settingsLazy = LazyFactory.lazy(mode, new ServiceLookup(this, 0));
        categoriesLazy = LazyFactory.lazy(mode, new ServiceLookup(this, 1));
        devicesLazy = LazyFactory.lazy(mode, new ServiceLookup(this, 2));
        profilesLazy = LazyFactory.lazy(mode, new ServiceLookup(this, 3));
        preferencesLazy = LazyFactory.lazy(mode, new ServiceLookup(this, 4));
    }

    public static final PlatformSettings getSettings(ApplianceRepository repository) {
        return (PlatformSettings) ((Lazy) repository.settingsLazy).getValue();
    }

    @Override
    public final Object reduce(State state, Action action,
            MutableSharedFlow sink, SuspendLambda continuation) {
        // Any state that is not an ApplianceState fails here with a ClassCastException.
        ApplianceState applianceState = (ApplianceState) state;
        ApplianceSyncContinuation block = new ApplianceSyncContinuation(action, this, applianceState, null);
        return new SuspendDispatcher(block);
    }

    @Override
    public final Koin getKoin() {
        return KoinProvider.getKoin();
    }
}
