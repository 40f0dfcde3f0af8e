/*
 * No-argument action that reports the code of a ProductDetails to a callback. The kind is stored
 * but both branches pass getCode() to the same callback.
 */
package checkout;

import app.pricing.ProductDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NamedStringAction implements Function0 {
    public final Function1 callback;
    public final ProductDetails source;
    public final int kind;

    /**
     * kind picks a branch in invoke, but every value leads to the same call.
     */
    public NamedStringAction(Function1 callback, ProductDetails source, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The code is read when the action runs, not when it is built.
                this.callback.invoke(this.source.getCode());
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.source.getCode());
                return Unit.INSTANCE;
        }
    }
}
