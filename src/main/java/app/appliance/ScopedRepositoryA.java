package app.appliance;

import app.config.AlexaAccountKey;
import kotlin.coroutines.CoroutineContext;
import app.coroutine5.CloudFactory;
import kotlinx.coroutines.CoroutineScope;
import app.coroutine5.Dispatchers;
import app.defaults.ClientDefaults;
import kotlinx.coroutines.CoroutineScope;
import app.socket.SocketClient;

/**
 * Coroutine scope for socket-backed loaders; its context comes from the action handler built at
 * construction.
 */
public final class ScopedRepositoryA implements CoroutineScope {
   public final CoroutineScope actionHandler;
   public final SocketClient socket;

   public ScopedRepositoryA(SocketClient socket) {
      AlexaAccountKey defaultKey = Dispatchers.DEFAULT_KEY;
      this.actionHandler = CloudFactory.createActionHandler(ClientDefaults.DEFAULT);
      this.socket = socket;
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return (CoroutineContext)this.actionHandler.context;
   }
}
