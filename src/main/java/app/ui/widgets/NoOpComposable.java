package app.ui.widgets;

import y0.p_2;

import pA.C_2;

public final class NoOpComposable implements DA.n_2 {
    public static final NoOpComposable instance = new NoOpComposable();

    @Override
    public final Object invoke(Object composer, Object n) {
        p_2 composer2 = (p_2)composer;
        // Nothing changed and skipping is allowed: jump to the end of the group.
        if ((((Number)n).intValue() & 3) == 2 && composer2.A()) {
            composer2.N();
            return C_2.a;
        }
        return C_2.a;
    }
}
