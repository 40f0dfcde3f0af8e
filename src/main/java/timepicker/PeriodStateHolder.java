/*
 * Holds a lazy period key created by LazyFactory from a LifetimeContinuation token, plus one
 * shared PeriodDefaultsSource instance.
 */
package timepicker;

import app.screens2.LazyFactory;
import kotlin.Lazy;

public abstract class PeriodStateHolder {
    public static final Lazy periodStateKey$delegate = LazyFactory.create(LifetimeContinuation.periodStateToken);

    public static final PeriodDefaultsSource periodDefaults = new PeriodDefaultsSource();
}
