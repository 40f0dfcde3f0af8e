/*
 * Abstract base for screen destinations that can reach Koin: getKoin returns the global Koin
 * instance from KoinJavaComponent.
 */
package app.navigation13;

import app.advisor.UseCaseProvider;
import org.koin.core.Koin;
import kotlin.LazyKt;
import org.koin.java.KoinJavaComponent;
import org.koin.core.component.KoinComponent;
import kotlin.LazyThreadSafetyMode;
import app.ui10.NavDestination;

public abstract class ScreenDestination extends NavDestination implements KoinComponent {
  /**
   * Built per instance on first access by a UseCaseProvider, under a lock so only one thread
   * computes it; typed Object, so callers must cast.
   */
  public final Object lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new UseCaseProvider(this, 4));

  @Override
  public final Koin getKoin() {
    return KoinJavaComponent.getKoin();
  }

}
