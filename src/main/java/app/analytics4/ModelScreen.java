/*
 * A drying time state for one appliance: the appliance goes both to the base class and into model,
 * and getAppliance returns that field.
 */
package app.analytics4;

import app.appliance.model.Appliance;

import app.settings.pelrovo.DryingTimeState;

public final class ModelScreen extends DryingTimeState {
    public final Appliance model;

    public ModelScreen(Appliance appliance) {
        super(appliance);
        this.model = appliance;
    }

    @Override
    public final Appliance getAppliance() {
        return this.model;
    }
}
