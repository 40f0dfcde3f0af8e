/*
 * A text listener told about hour, minute and second changes for a given side, about resets and
 * about CavityMode selections.
 */
package timepicker;

import app.flags.CavityMode;

public interface ClockListener extends TextListener {
    void onHourChange(PeriodSide periodSide);

    void onMinuteChange(PeriodSide periodSide);

    void onReset();

    void onSecondChange(PeriodSide periodSide);

    void onSelection(CavityMode cavityMode);
}
