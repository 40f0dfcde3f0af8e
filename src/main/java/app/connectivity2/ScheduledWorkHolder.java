/*
 * Holds a CacheManager and an AppConfig built from it with the argument 1. getOwner returns that
 * AppConfig, and callers can reassign the public field.
 */
package app.connectivity2;

import app.config6.AppConfig;

public final class ScheduledWorkHolder {

    public final CacheManager cacheManager;
    public AppConfig scheduler;

    public ScheduledWorkHolder(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
        this.scheduler = new AppConfig(cacheManager, 1);
    }

    public final AppConfig getOwner() {
        return this.scheduler;
    }
}
