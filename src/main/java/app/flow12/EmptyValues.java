package app.flow12;

import kotlin.Unit;


/**
 * empty is a Success wrapping Unit.INSTANCE, shared as a constant.
 */
public abstract class EmptyValues {
    public static final Success empty;

    static {
        Unit unit = Unit.INSTANCE;
        empty = new Success(unit);
    }
}
