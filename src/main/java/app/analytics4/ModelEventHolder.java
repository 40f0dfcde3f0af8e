package app.analytics4;

import appliance.Appliance;

import common.EventBuilder;

/**
 * Event builder bound to one appliance.
 */
public final class ModelEventHolder extends EventBuilder {
    public final Appliance model;

    public ModelEventHolder(Appliance appliance) {
        this.model = appliance;
    }
}
