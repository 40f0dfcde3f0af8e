/*
 * A no-argument callback that forwards text from a captured HoodModel3 to a Function1: primaryText
 * for variant 0 and secondaryText for any other variant.
 */
package app.remote.ui;

import app.brightness.HoodModel3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallback implements Function0 {
    public final int variant;
    public final HoodModel3 $model;
    public final Function1 $state;

    /**
     * The parameter named state holds the model and onValue holds the callback; both fields are
     * read on each invoke.
     */
    public ValueCallback(Function1 onValue, HoodModel3 state, int i) {
        this.variant = i;
        this.$state = onValue;
        this.$model = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$state.invoke(this.$model.primaryText);
                break;
            default:
                this.$state.invoke(this.$model.secondaryText);
                break;
        }
        return Unit.INSTANCE;
    }
}
