package app.text;

import app.account.AlexaAccountKey;
import app.client.ClientDefaults;
import app.coroutine5.DispatcherRegistry;
import app.coroutine5.UiDispatcher;

/**
 * Holds the UI dispatcher taken from the client defaults once this class is initialised.
 */
public abstract class DispatcherHolder {
    public static final UiDispatcher dispatcher;

    static {
        // Reading the registry makes sure it is initialised before the dispatcher is taken.
        AlexaAccountKey alexaAccountKey = DispatcherRegistry.DEFAULT;
        dispatcher = ClientDefaults.dispatcher;
    }
}
