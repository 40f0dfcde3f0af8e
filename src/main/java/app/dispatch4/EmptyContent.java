package app.dispatch4;

/**
 * Content that renders nothing; it only honours the skip request when its inputs are unchanged.
 */
public final class EmptyContent implements DA.n_2 {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.p_2 composer = (y0.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
            composer.N();
        }
        return pA.C_2.a;
    }
}
