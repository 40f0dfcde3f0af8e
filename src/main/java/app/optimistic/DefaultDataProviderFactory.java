/*
 * Gives KoinComponent lookups the globally started Koin context, fetched anew on each getKoin
 * call.
 */
package app.optimistic;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.java.KoinJavaComponent;

/**
 * Supplies the default Koin instance from KoinJavaComponent.getKoin.
 */
public final class DefaultDataProviderFactory implements KoinComponent {
    @Override
    public final Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }
}
