package timepicker;

public interface PeriodListener extends TextListener {
    /**
     * Begin, change and end each arrive tagged with a period side.
     */
    void onBegin(PeriodSide periodSide);

    void onChange(PeriodSide periodSide);

    void onEnd(PeriodSide periodSide);

    void onSelect(AccountAlertState accountAlertState);
}
