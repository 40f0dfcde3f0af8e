package app.optimistic;

import app.screens2.k5_2;

/**
 * Supplies the default P9.b_2 instance from k5_2.d.
 */
public final class DefaultDataProviderFactory implements gE.a_2 {
    @Override
    public final P9.b_2 v0() {
        return k5_2.d();
    }
}
