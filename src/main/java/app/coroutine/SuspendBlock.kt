package app.coroutine

/**
 * A step run on each value of a flow before its collector takes it in (the
 * kinds its callers build). Kind 24, from app.timer3.TimerStartHandler, sees each update of the
 * timer's appliance; the update collector after it keeps the update, so this step passes it on
 * unchanged.
 */
class SuspendBlock(
    private val owner: Any?,
    private val extra: Any?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            24 -> Unit
            else -> Unit
        }
    }
}
