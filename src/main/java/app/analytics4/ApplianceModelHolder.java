/*
 * An event builder that carries one appliance, fixed at construction, in the public field model.
 */
package app.analytics4;

import app.appliance.model.Appliance;

import common.EventBuilder;

public final class ApplianceModelHolder extends EventBuilder {
    public final Appliance model;

    public ApplianceModelHolder(Appliance appliance) {
        this.model = appliance;
    }
}
