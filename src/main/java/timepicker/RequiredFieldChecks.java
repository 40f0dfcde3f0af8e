/*
 * Holds lazy hour and minute keys created from LifetimeContinuation tokens, and a VolumeUnit
 * default built with all four arguments null. Also provides a null check that throws a
 * QueryException whose message is built from the given field name.
 */
package timepicker;

import app.query.QueryException;
import app.screens2.LazyFactory;
import app.ui9.StringFormat;
import kotlin.Lazy;

public abstract class RequiredFieldChecks {
    public static final Lazy hourStateKey$delegate = LazyFactory.create(LifetimeContinuation.hourStateToken);
    public static final Lazy minuteStateKey$delegate = LazyFactory.create(LifetimeContinuation.minuteStateToken);
    public static final VolumeUnit defaultTimeState = new VolumeUnit(null, null, null, null);

    public static final void requireNonNull(Object value, String name) {
        // Every non-null value passes, including an empty string; only null throws.
        if (value == null) {
            throw new QueryException(StringFormat.format("Can not create a ", name, " from the given input: the field ", name, " is missing"), 4);
        }
    }
}
