/*
 * A plain holder for one appliance, set once in the constructor.
 */
package app.analytics4;

import app.appliance.model.Appliance;

public final class ModelHolder {
    public final Appliance model;

    public ModelHolder(Appliance appliance) {
        this.model = appliance;
    }
}
