/*
 * Bundles a DataQueryClient and a ScheduledWorkHolder into one immutable pair, exposed as the
 * public fields config and settings.
 */
package app.config7;

import app.query.DataQueryClient;

import app.connectivity2.ScheduledWorkHolder;

public final class ConfigPair {
    public final DataQueryClient config;
    public final ScheduledWorkHolder settings;

    public ConfigPair(DataQueryClient remoteConfig, ScheduledWorkHolder settings) {
        this.config = remoteConfig;
        this.settings = settings;
    }
}
