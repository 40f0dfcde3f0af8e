package app.usage;

import app.connectivity2.LabelResolver;
import app.device.TimeFormatter;
import app.flow7.KoinLazyProvider;
import app.screens2.LazyFactory;
import app.screens2.SettingsScreens3;
import appliance.config.LabelProvider;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class CareRepositoryProvider implements LabelProvider, gE.a_2 {
    public final Object lazyRepository;
    public final TimeFormatter source;

    public CareRepositoryProvider(TimeFormatter timeFormatter) {
        this.source = timeFormatter;
        // The resolver is created on first getResolver call, under synchronization, so concurrent
        // callers share one instance.
        this.lazyRepository = LazyFactory.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinLazyProvider(this, 6));
    }

    @Override // appliance.config.LabelProvider
    public LabelResolver getResolver() {
        return (LabelResolver) ((Lazy) this.lazyRepository).getValue();
    }

    /**
     * Koin instance used to resolve the lazily created repository.
     */
    @Override // gE.a_2
    public P9.b_2 v0() {
        return SettingsScreens3.getKoin();
    }
}
