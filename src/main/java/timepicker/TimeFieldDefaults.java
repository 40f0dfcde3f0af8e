/*
 * Creates four field specs once, at class load, each over its own ValueSource. hourField is a
 * DefaultedValue with a null second argument and 14 as its last argument. minuteField, secondField
 * and millisField are RangedValues that take the integer pairs 1 and 12, 1 and 31, and 1 and 7,
 * followed by two nulls and the same final 56.
 */
package timepicker;

import fieldspec.DefaultedValue;
import fieldspec.RangedValue;
import fieldspec.ValueSource;

public abstract class TimeFieldDefaults {

    public static final DefaultedValue hourField;

    public static final RangedValue millisField;

    public static final RangedValue minuteField;

    public static final RangedValue secondField;

    static {
        ValueSource valueSource = new ValueSource(HourSource.INSTANCE);
        hourField = new DefaultedValue(valueSource, null, 14);
        minuteField = new RangedValue(new ValueSource(MinuteSource.INSTANCE), 1, 12, null, null, 56);
        secondField = new RangedValue(new ValueSource(ApplianceFlag.INSTANCE), 1, 31, null, null, 56);
        millisField = new RangedValue(new ValueSource(ApplianceStateChange.INSTANCE), 1, 7, null, null, 56);
    }
}
