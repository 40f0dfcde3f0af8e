/*
 * Pairs a SocketClient with a coroutine scope of its own. The constructor builds a scope on the
 * Default dispatcher, and getCoroutineContext returns that scope's context, so coroutines launched
 * on this object run on Default.
 */
package app.appliance;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import app.socket.SocketClient;

public final class ScopedRepositoryA implements CoroutineScope {
   public final CoroutineScope actionHandler;
   public final SocketClient socket;

   public ScopedRepositoryA(SocketClient socket) {
      this.actionHandler = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
      this.socket = socket;
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.actionHandler.getCoroutineContext();
   }
}
