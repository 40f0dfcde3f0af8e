package timepicker;

public interface ScrollListener extends TextListener {
    /**
     * Scroll callbacks, each tagged with the side that moved.
     */
    void onScrollEnd(PeriodSide periodSide);

    void onScrollMove(PeriodSide periodSide);

    void onScrollStart(PeriodSide periodSide);
}
