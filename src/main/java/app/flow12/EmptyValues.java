package app.flow12;

import pA.C_2;

/**
 * empty is a Success wrapping C_2.a, shared as a constant.
 */
public abstract class EmptyValues {
    public static final Success empty;

    static {
        C_2 unit = C_2.a;
        empty = new Success(unit);
    }
}
