package app.help;

import locals.DefaultFactory;

import runtime.EmptyValue;
import runtime.ServiceStore;

/**
 * Holds one static service store, built once when the class loads.
 */
public abstract class HelpStore {

    public static final ServiceStore store;

    static {
        // Factory created with 10; the store falls back to the default empty-value policy.
        DefaultFactory factory = new DefaultFactory(10);
        EmptyValue policy = EmptyValue.DEFAULT;
        store = new ServiceStore(factory, policy);
    }
}
