/*
 * Creates hour, minute and second formats once, at class load, each over its own ValueSource. All
 * three share a single SelectionConfig instance. They take the integer pairs 0 and 18, 0 and 59,
 * and 0 and 59, each followed by 0, the shared config and 8.
 */
package timepicker;

import fieldspec.RangedValue;
import fieldspec.ValueSource;

public abstract class TimeFormats {

    public static final RangedValue hourFormat;

    public static final RangedValue minuteFormat;

    public static final RangedValue secondFormat;

    static {
        SelectionConfig selectionConfig = new SelectionConfig();
        hourFormat = new RangedValue(new ValueSource(HealthCheck.INSTANCE), 0, 18, 0, selectionConfig, 8);
        minuteFormat = new RangedValue(new ValueSource(OffsetMinuteSource.INSTANCE), 0, 59, 0, selectionConfig, 8);
        secondFormat = new RangedValue(new ValueSource(OffsetSecondSource.INSTANCE), 0, 59, 0, selectionConfig, 8);
    }
}
