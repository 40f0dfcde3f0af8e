/*
 * Holds lazy hour, minute and period keys, each created by LazyFactory from its own
 * LifetimeContinuation token, plus an Instruction default built with all four arguments null.
 */
package timepicker;

import app.screens2.LazyFactory;
import kotlin.Lazy;

public abstract class TimeStateKeys {
    public static final Lazy hourKey$delegate = LazyFactory.create(LifetimeContinuation.hourKeyToken);
    public static final Lazy minuteKey$delegate = LazyFactory.create(LifetimeContinuation.minuteKeyToken);
    public static final Lazy periodKey$delegate = LazyFactory.create(LifetimeContinuation.periodKeyToken);
    public static final Instruction defaultState = new Instruction(null, null, null, null);
}
