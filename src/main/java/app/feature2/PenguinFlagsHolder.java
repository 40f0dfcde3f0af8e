/*
 * Holds one Koin-backed dependency, built lazily and at most once through ServiceLocatorFactory.
 */
package app.feature2;

import app.core2.ServiceLocatorFactory;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlin.LazyThreadSafetyMode;
import org.koin.java.KoinJavaComponent;
import kotlin.LazyKt;

public final class PenguinFlagsHolder implements KoinComponent {
    /**
     * A fresh holder instance serves as the KoinComponent, and nothing is resolved until the lazy
     * is first read.
     */
    public static final Object flags$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLocatorFactory(new PenguinFlagsHolder(), 11));

    @Override // components.Deserializer
    public final Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }
}
