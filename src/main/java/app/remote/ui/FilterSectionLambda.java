/*
 * Redraws FirmwareVersionKt.showApplianceFirmware for a captured appliance when Compose calls it
 * with a Composer and a Number. It carries the appliance, label resolver, enabled flag, change
 * callback and changed mask from construction into every call. All three branches of the variant
 * switch make the same call with the same captured values.
 */
package app.remote.ui;

import app.appliance.model.Appliance;
import app.connectivity2.LabelResolver;
import app.ui11.FirmwareVersionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FilterSectionLambda implements Function2 {
    public final boolean $enabled;
    public final Appliance $model;
    public final LabelResolver $resources;
    public final int variant;
    public final Function1 $state;
    public final int $$changed;

    /**
     * The fifth argument is the changed mask and the last one picks the variant; enabled is passed
     * on unchanged.
     */
    public FilterSectionLambda(Appliance appliance, LabelResolver resources, boolean enabled, Function1 onChange, int $changed, int i) {
        this.variant = i;
        this.$model = appliance;
        this.$resources = resources;
        this.$enabled = enabled;
        this.$state = onChange;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Declared once and assigned in each branch, because every branch works it out the same
        // way.
        int $changed;
        switch (this.variant) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0 is set before updateChangedFlags, so a stored 2, for example, is passed in
                // as 3.
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FirmwareVersionKt.showApplianceFirmware(this.$model, this.$resources, this.$enabled, this.$state, $composer, $changed);
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FirmwareVersionKt.showApplianceFirmware(this.$model, this.$resources, this.$enabled, this.$state, $composer2, $changed);
                return Unit.INSTANCE;
            default:
                Composer $composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FirmwareVersionKt.showApplianceFirmware(this.$model, this.$resources, this.$enabled, this.$state, $composer3, $changed);
                return Unit.INSTANCE;
        }
    }
}
