package app.time.codec

/**
 * The timing of an appliance setup run as the setup's reset gives it: when the run and its current
 * step started ([startedAt], [stepStartedAt], epoch milliseconds), the time spent ([elapsedMillis])
 * and allowed ([timeoutMillis]), the ticks counted ([ticks]), the marks taken on the way ([marks])
 * and whether it runs ([running]). Only the setup's reset builds one (all zero, not running).
 */
data class SystemClock2(
    val startedAt: Long,
    val stepStartedAt: Long,
    val elapsedMillis: Long,
    val timeoutMillis: Long,
    val ticks: Int,
    val marks: List<Long>,
    val running: Boolean,
)
