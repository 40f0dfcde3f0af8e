/*
 * A no-argument callback that reads one version field from a captured WellbeingAirPurifier and
 * passes it to a Function1. Variants 0 and 4 send getFrmVerNIU, variant 2 sends getVmNoNIU, and
 * variants 1 and 3 and any other value send getVmNoMCU.
 */
package app.remote.ui;

import wellbeing.WellbeingAirPurifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextFieldCallback implements Function0 {
    public final int variant;
    public final WellbeingAirPurifier $appliance;
    public final Function1 $onValue;

    /**
     * The callback comes first, the purifier second and the variant last. The getters run on every
     * invoke, so each click sends what the getter returns at that moment.
     */
    public TextFieldCallback(Function1 function1, WellbeingAirPurifier wellbeingAirPurifier, int i) {
        this.variant = i;
        this.$appliance = wellbeingAirPurifier;
        this.$onValue = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$onValue.invoke(this.$appliance.getFrmVerNIU());
                break;
            case 1:
                this.$onValue.invoke(this.$appliance.getVmNoMCU());
                break;
            case 2:
                this.$onValue.invoke(this.$appliance.getVmNoNIU());
                break;
            case 3:
                this.$onValue.invoke(this.$appliance.getVmNoMCU());
                break;
            case 4:
                this.$onValue.invoke(this.$appliance.getFrmVerNIU());
                break;
            default:
                this.$onValue.invoke(this.$appliance.getVmNoMCU());
                break;
        }
        return Unit.INSTANCE;
    }
}
