/*
 * Holds a single HobManager, set at construction, in a public final field.
 */
package app.appliance25;

import app.coroutines.HobManager;

public final class ScheduledExecutorHolder {
    public final HobManager executor;

    public ScheduledExecutorHolder(HobManager hobManager) {
        this.executor = hobManager;
    }
}
