/*
 * A no-argument callback that hands one text from the captured hints to a Function1: primaryText
 * for variant 0 and secondaryText for any other variant.
 */
package app.remote.ui;

import cleaning.ApplianceWrapper3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HintCallback implements Function0 {
    public final int variant;
    public final ApplianceWrapper3 $hints;
    public final Function1 $state;

    public HintCallback(Function1 onValue, ApplianceWrapper3 hints, int i) {
        this.variant = i;
        this.$state = onValue;
        this.$hints = hints;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The text is read from $hints on each call, not at construction.
                this.$state.invoke(this.$hints.primaryText);
                break;
            default:
                this.$state.invoke(this.$hints.secondaryText);
                break;
        }
        return Unit.INSTANCE;
    }
}
