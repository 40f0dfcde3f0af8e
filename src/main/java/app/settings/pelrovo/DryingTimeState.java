/*
 * Computes titleKey once, in the constructor. It appends the name of the appliance type's
 * fullApplianceType() to the fixed prefix Home.ExpandedView.DryingTimeOpen. and keeps the
 * appliance for getAppliance.
 */
package app.settings.pelrovo;

import app.appliance.model.Appliance;
import app.appliance.model.ApplianceName;
import app.appliance.model.ApplianceType;

import app.ui10.ByteChannelUtils;

public class DryingTimeState extends ByteChannelUtils {
    public final Appliance appliance;
    public final String titleKey;

    public DryingTimeState(Appliance appliance) {
        this.appliance = appliance;
        String value;
        ApplianceType type;
        Appliance appliance2 = getAppliance();
        // A null appliance, a null type or a null full name each leave value null, which then
        // becomes the empty suffix, so titleKey is never null.
        if (appliance2 == null || (type = appliance2.getType()) == null) {
            value = null;
        } else {
            ApplianceName name = type.fullApplianceType();
            value = name != null ? name.name() : null;
        }
        if (value == null) {
            value = "";
        }
        this.titleKey = "Home.ExpandedView.DryingTimeOpen.".concat(value);
    }

    public Appliance getAppliance() {
        return this.appliance;
    }
}
