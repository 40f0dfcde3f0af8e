/*
 * A no-argument callback that passes a field of the captured WellbeingPurifierA5A7 to a Function1:
 * frmVerNiu when the variant is 0, and vmNoMCU for every other variant.
 */
package app.remote.ui;

import wellbeing.WellbeingPurifierA5A7;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LabelCallback implements Function0 {
    public final int variant;
    public final WellbeingPurifierA5A7 $labels;
    public final Function1 $state;

    /**
     * The callback comes first and the variant last; the fields are read when invoke runs, not
     * here.
     */
    public LabelCallback(Function1 onValue, WellbeingPurifierA5A7 labels, int i) {
        this.variant = i;
        this.$state = onValue;
        this.$labels = labels;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$state.invoke(this.$labels.frmVerNiu);
                break;
            default:
                this.$state.invoke(this.$labels.vmNoMCU);
                break;
        }
        return Unit.INSTANCE;
    }
}
