/*
 * A LabelProvider whose LabelResolver comes from Koin only on the first getResolver call. A
 * synchronized lazy means concurrent first calls share one instance, and getKoin supplies the
 * global Koin context for the lookup.
 */
package app.usage;

import app.connectivity2.LabelResolver;
import app.device.TimeFormatter;
import app.flow7.KoinLazyProvider;
import appliance.config.LabelProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.java.KoinJavaComponent;

public final class CareRepositoryProvider implements LabelProvider, KoinComponent {
    /**
     * Typed as Object, so each read casts it back to Lazy.
     */
    public final Object lazyRepository;
    public final TimeFormatter source;

    public CareRepositoryProvider(TimeFormatter timeFormatter) {
        this.source = timeFormatter;
        this.lazyRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinLazyProvider(this, 6));
    }

    @Override // appliance.config.LabelProvider
    public LabelResolver getResolver() {
        // Fails with ClassCastException if the lazy provider yields something other than a
        // LabelResolver.
        return (LabelResolver) ((Lazy) this.lazyRepository).getValue();
    }

    @Override // org.koin.core.component.KoinComponent
    public Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }
}
