package app.appliance;

import app.config.AlexaAccountKey;
import app.connectivity.EnrolmentProviderRepository;
import kotlin.coroutines.CoroutineContext;
import app.coroutine5.CloudFactory;
import kotlinx.coroutines.CoroutineScope;
import app.coroutine5.Dispatchers;
import app.defaults.ClientDefaults;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine scope around the enrolment provider repository; its context comes from the action
 * handler built at construction.
 */
public final class ScopedRepositoryB implements CoroutineScope {
   public final CoroutineScope actionHandler;
   public final EnrolmentProviderRepository repository;

   public ScopedRepositoryB(EnrolmentProviderRepository repository) {
      AlexaAccountKey defaultKey = Dispatchers.DEFAULT_KEY;
      this.actionHandler = CloudFactory.createActionHandler(ClientDefaults.DEFAULT);
      this.repository = repository;
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return (CoroutineContext)this.actionHandler.context;
   }
}
