/*
 * An event builder that carries one appliance, fixed at construction, in the public field model.
 */
package app.analytics4;

import app.appliance.model.Appliance;

import common.EventBuilder;

public final class ModelEventHolder extends EventBuilder {
    public final Appliance model;

    public ModelEventHolder(Appliance appliance) {
        this.model = appliance;
    }
}
