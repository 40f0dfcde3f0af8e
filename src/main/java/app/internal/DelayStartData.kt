package app.internal

/**
 * The delayed start of a cycle, as the appliance reports it: the start and stop time offsets, the
 * finish time, whether the delay is a "finish in" (counted to the cycle's end) and whether the
 * cycle has started.
 */
data class DelayStartData(
    val startTime: Int,
    val stopTime: Int,
    val finishTime: Int,
    val hasFinishIn: Boolean,
    val isStarted: Boolean,
) {
    /** The offset from now at which the cycle starts. */
    val startOffset: Int get() = startTime

    /** The offset from now at which the cycle ends; -1 or 0 when there is no delay window. */
    val endOffset: Int get() = stopTime

    /** True when the delay counts to the cycle's end ("finish in") rather than to its start. */
    val countsFromEnd: Boolean get() = hasFinishIn

    /** A delayed start is set: the cycle starts after a positive offset. */
    val isEnabled: Boolean get() = startTime > 0

    /** The delay before the cycle starts, in seconds. */
    val seconds: Int get() = startTime
}
