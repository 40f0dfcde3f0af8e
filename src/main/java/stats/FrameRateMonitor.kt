package stats

import android.view.Choreographer
import diagnostics.DiagnosticLogger
import java.util.concurrent.TimeUnit
import logging.LogAudience
import logging.LogLevel

/***
 *  Report with the rate at which the frames are being shown in a screen
 */
internal class FrameRateMonitor(
    private val observer: SampleListener,
    private val shouldContinue: () -> Boolean,
) : Choreographer.FrameCallback {
    companion object {
        private val nanosPerSecond = TimeUnit.SECONDS.toNanos(1).toDouble()
        private val rangeCheck = 1.0..240.0
    }

    /**
     * Zero marks that no frame has been seen yet, so the first callback only records a reference
     * time.
     */
    private var lastFrameTimeNanos = 0L

    override fun doFrame(frameTimeNanos: Long) {
        // normally we expect more than on frame callback since the first reference point
        // is needed as well to determine the time difference of one frame
        if (lastFrameTimeNanos != 0L) {
            // time spent between the two frames
            val timeSpanNanos = (frameTimeNanos - lastFrameTimeNanos).toDouble()
            // double check that we're not dividing by zero or sending a negative value mistakenly
            if (timeSpanNanos > 0) {
                // frames per second is the inverse of the time
                val fps = (nanosPerSecond / timeSpanNanos)
                // Readings outside 1 to 240 fps are dropped; a 16,666,667 ns gap gives about 60
                // fps and is kept.
                if (fps in rangeCheck) {
                    observer.update(fps)
                }
            }
        }
        // The timestamp is stored even when no sample was sent, so the next gap is measured from
        // this frame.
        lastFrameTimeNanos = frameTimeNanos
        // Each callback re-posts itself while shouldContinue returns true; once it returns false,
        // monitoring stops.
        if (shouldContinue()) {
            try {
                // Posting fails with IllegalStateException on a thread without a looper; this is
                // logged instead of thrown.
                Choreographer.getInstance().postFrameCallback(this)
            } catch (e: IllegalStateException) {
                DiagnosticLogger.instance.log(
                    level = LogLevel.ERROR,
                    audience = LogAudience.MAINTAINER,
                    text = "Unable to post VitalFrameCallback, thread doesn't have looper",
                    throwable = e
                )
            }
        }
    }
}
