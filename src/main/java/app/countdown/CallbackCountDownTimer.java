package app.countdown;

import android.os.CountDownTimer;

import app.pipeline.DispatchLambda;

/**
 * Runs a fixed-length countdown and forwards each tick to one callback; the end of the countdown
 * is ignored, so callers learn of it only through the ticks.
 */
public final class CallbackCountDownTimer extends CountDownTimer {
    // the onTick callback function to call every interval time
    public final DispatchLambda callback;

    /**
     * @param timeout the length of the timer measured in milliseconds
     * @param interval the value to count down by in milliseconds
     * @param callback the consumer of the tick
     */
    public CallbackCountDownTimer(long timeout, long interval, DispatchLambda callback) {
        super(timeout, interval);
        this.callback = callback;

    }

    @Override
    public void onTick(long millis) {
        // The argument is the time left until the countdown ends, in milliseconds, as supplied by
        // CountDownTimer.
        callback.invoke(millis);
    }

    @Override
    public void onFinish() {
        // nothing to do when the countdown ends
    }
}
