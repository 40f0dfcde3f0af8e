/*
 * Holds a lazy key created by LazyFactory from a LifetimeContinuation token, plus one shared
 * ApplianceCommand default.
 */
package timepicker;

import app.screens2.LazyFactory;
import kotlin.Lazy;

public abstract class AmPmStateHolder {
    public static final Lazy amPmStateKey$delegate = LazyFactory.create(LifetimeContinuation.amPmStateToken);

    public static final ApplianceCommand amPmDefaults = new ApplianceCommand();
}
