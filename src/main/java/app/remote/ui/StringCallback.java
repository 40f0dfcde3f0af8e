/*
 * A no-argument callback that passes its captured string to a Function1 each time it is invoked.
 * Every variant, 0 through 3 and any other value, makes the same call, so the result does not
 * depend on the variant.
 */
package app.remote.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallback implements Function0 {
    public final String $value;
    public final Function1 $state;
    public final int variant;

    /**
     * The variant comes first here, then the value, then the callback.
     */
    public StringCallback(int i, String value, Function1 onValue) {
        this.variant = i;
        this.$value = value;
        this.$state = onValue;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$state.invoke(this.$value);
                break;
            case 1:
                this.$state.invoke(this.$value);
                break;
            case 2:
                this.$state.invoke(this.$value);
                break;
            case 3:
                this.$state.invoke(this.$value);
                break;
            default:
                this.$state.invoke(this.$value);
                break;
        }
        return Unit.INSTANCE;
    }
}
