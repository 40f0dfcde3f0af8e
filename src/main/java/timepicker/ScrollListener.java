package timepicker;

public interface ScrollListener extends TextListener {
    /**
     * Scroll callbacks, each tagged with the side that moved.
     */
    void onScrollEnd(PeriodSide periodSide);

    void onScrollMove(PeriodSide periodSide);

    void onScrollStart(PeriodSide periodSide);

    /** The start of the period was changed (set or reset) on the given side. */
    void onStartChange(PeriodSide periodSide);

    /** The end of the period was changed (set or reset) on the given side. */
    void onEndChange(PeriodSide periodSide);
}
