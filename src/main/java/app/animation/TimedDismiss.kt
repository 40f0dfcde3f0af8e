/*
 * A SnackbarDuration variant fixed at ten seconds, which showSnackbar converts into an absolute
 * dismiss time.
 */
package app.animation

import app.animation.SnackbarDuration as ProgramHelpers
import java.util.concurrent.TimeUnit

class TimedDismiss : ProgramHelpers() {
    val duration = 10L
    val timeUnit = TimeUnit.SECONDS

    /**
     * Both fields are constants, so every TimedDismiss equals every other one and they all share
     * one hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedDismiss) return false

        if (duration != other.duration) return false
        if (timeUnit != other.timeUnit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = duration.hashCode()
        result = 31 * result + timeUnit.hashCode()
        return result
    }

    override fun toString(): String {
        return "Timed(duration=$duration, timeUnit=$timeUnit)"
    }
}
