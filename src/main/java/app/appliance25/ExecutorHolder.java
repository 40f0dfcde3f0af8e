/*
 * Holds one HobManager, set at construction, in a public final field.
 */
package app.appliance25;

import app.coroutines.HobManager;

public final class ExecutorHolder {
    public final HobManager executor;

    public ExecutorHolder(HobManager hobManager) {
        this.executor = hobManager;
    }
}
