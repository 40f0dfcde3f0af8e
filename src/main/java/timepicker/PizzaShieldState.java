/*
 * Mutable time state: an AmPm value, nullable hour, minute, second and millisecond values, and the
 * current TimeSelection, each with its own getter and setter.
 */
package timepicker;

import selection.TimeSelection;

public interface PizzaShieldState {
    AmPm getAmPm();

    Integer getHourValue();

    Integer getMillisValue();

    Integer getMinuteValue();

    Integer getSecondValue();

    TimeSelection getSelection();

    void setAmPm(AmPm amPm);

    void setHourValue(Integer value);

    void setMillisValue(Integer value);

    void setMinuteValue(Integer value);

    void setSecondValue(Integer value);

    void setSelection(TimeSelection timeSelection);
}
