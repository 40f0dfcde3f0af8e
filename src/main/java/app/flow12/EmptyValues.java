package app.flow12;

import kotlin.Unit;


/**
 * empty is a Success wrapping Unit.INSTANCE, shared as a constant.
 */
public abstract class EmptyValues {
    public static final Success empty;
    /** The same Success(Unit) under the names other callers give it. */
    public static final Success success;
    public static final Success unit;
    public static final Success EMPTY;

    static {
        Unit unit = Unit.INSTANCE;
        empty = new Success(unit);
        success = empty;
        EMPTY = empty;
    }

    static {
        unit = empty;
    }
}
