/*
 * Redraws one of three firmware-version composables for an air purifier each time Compose calls it
 * with a Composer and a Number, and picks the composable by the variant fixed at construction. The
 * purifier, label resolver, action callback and changed mask captured in the constructor are
 * passed unchanged on every call.
 */
package app.remote.ui;

import app.connectivity2.LabelResolver;
import app.ui11.FirmwareVersionKt;
import wellbeing.WellbeingAirPurifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionLambda implements Function2 {
    public final int variant;
    public final WellbeingAirPurifier $model;
    public final LabelResolver $settings;
    public final Function1 $state;
    public final int $$changed;

    /**
     * The fourth argument is the changed mask and the last one is the variant. Variant 0 calls
     * showVerbierFirmwareVersions, variant 1 calls showFirmwareVersions, and any other value calls
     * showMujuFirmwareVersions.
     */
    public ActionLambda(WellbeingAirPurifier model, LabelResolver settings, Function1 onAction, int $changed, int i) {
        this.variant = i;
        this.$model = model;
        this.$settings = settings;
        this.$state = onAction;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The stored mask has its low bit set before it is normalized, so a stored 4
                // reaches updateChangedFlags as 5.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FirmwareVersionKt.showVerbierFirmwareVersions(this.$model, this.$settings, this.$state, $composer, $changed);
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FirmwareVersionKt.showFirmwareVersions(this.$model, this.$settings, this.$state, $composer2, $changed2);
                return Unit.INSTANCE;
            // This branch takes 2 and every other variant value, so no variant number makes invoke
            // fail.
            default:
                Composer $composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int $changed3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FirmwareVersionKt.showMujuFirmwareVersions(this.$model, this.$settings, this.$state, $composer3, $changed3);
                return Unit.INSTANCE;
        }
    }
}
