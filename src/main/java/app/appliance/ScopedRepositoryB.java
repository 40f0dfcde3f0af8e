/*
 * Pairs an EnrolmentProviderRepository with a coroutine scope of its own. The constructor builds a
 * scope on the Default dispatcher, and getCoroutineContext returns that scope's context, so
 * coroutines launched on this object, such as ResetFilterCoroutine, run there.
 */
package app.appliance;

import app.connectivity.EnrolmentProviderRepository;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

public final class ScopedRepositoryB implements CoroutineScope {
   public final CoroutineScope actionHandler;
   public final EnrolmentProviderRepository repository;

   public ScopedRepositoryB(EnrolmentProviderRepository repository) {
      this.actionHandler = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
      this.repository = repository;
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.actionHandler.getCoroutineContext();
   }
}
