package timepicker;

public interface PeriodListener extends TextListener {
    /**
     * Begin, change and end each arrive tagged with a period side.
     */
    void onBegin(PeriodSide periodSide);

    void onChange(PeriodSide periodSide);

    void onEnd(PeriodSide periodSide);

    void onSelect(AccountAlertState accountAlertState);

    /**
     * Sets the start, the end or the alternate side of the period to the given side
     * (app.ui10.resetToZero, resetToZeroLast and resetToZeroAlt set it to ZERO).
     */
    void updateStart(PeriodSide periodSide);

    void updateEnd(PeriodSide periodSide);

    void updateAlternate(PeriodSide periodSide);
}
