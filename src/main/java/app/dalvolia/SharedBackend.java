package app.dalvolia;

import app.alexa.AlexaAccountKey;
import app.client.ClientDefaults;
import kotlin.coroutines.CoroutineContext;
import app.coroutine5.CloudFactory;
import app.coroutine5.Dispatchers;
import org.koin.core.Koin;
import kotlinx.coroutines.CoroutineScope;
import app.screens2.SettingsScreens3;
import org.koin.core.component.KoinComponent;

/**
 * Shared singleton that owns one {@link ActionHandler} and exposes its coroutine context.
 */
public final class SharedBackend implements KoinComponent, CoroutineScope {

    /**
     * Created eagerly when the class loads. The constructor below therefore runs once, during
     * class initialization.
     */
    public static final SharedBackend INSTANCE = new SharedBackend();

    /**
     * Set once in the constructor and never replaced. getCoroutineContext always reads its context
     * from this handler.
     */
    public final CoroutineScope backend;

    /**
     * Coroutines launched in this scope run on the handler's context, so they share its lifetime.
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        return backend.getCoroutineContext();
    }

    @Override
    public Koin getKoin() {
        return SettingsScreens3.getKoin();
    }

    public SharedBackend() {
        // Reading the field makes sure Dispatchers is initialised first.
        AlexaAccountKey defaultKey = Dispatchers.DEFAULT;
        // Dispatchers must already be initialized at this point, which is why DEFAULT is read on
        // the line above.
        this.backend = CloudFactory.create(ClientDefaults.INSTANCE);
    }
}
