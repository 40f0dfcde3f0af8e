package app.connectivity2

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * How early a timer may be treated as due when the ticker fires: a timer whose deadline falls
 * within this window counts as expired now (the short delay of [DelayConstants], 50 ms).
 */
val TICK_TOLERANCE: Duration = 50.milliseconds

/**
 * How far the recorded run time of a ticked timer is set back from the check time (the long delay
 * of [DelayConstants], 100 ms), so that the next tick of a timer is not skipped by a late ticker.
 */
val TICK_OFFSET: Duration = 100.milliseconds
