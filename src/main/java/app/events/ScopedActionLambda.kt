package app.events

import app.analytics.AnalyticsEvent
import app.connectivity2.TrackingDispatcher
import app.tasks.TaskItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import x7.TaskActionRunner

/**
 * Task callbacks of app/navigation9/SheetRoute.kt, run in [scope]. Kind 18 ([first] the tracker,
 * [second] the selected task) tracks the event named by the value for that task. Kind 19 ([first]
 * the item handler, [second] the tracker) hands the task given as the value to the handler and
 * tracks it.
 */
class ScopedActionLambda(
    private val scope: CoroutineScope,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            18 -> {
                val task = second as TaskItem
                (first as TrackingDispatcher).track(AnalyticsEvent(value.toString(), mapOf("taskId" to task.id)))
            }
            else -> {
                val handler = first as TaskActionRunner
                scope.launch { handler.handle(value, null) }
                (second as TrackingDispatcher).track(AnalyticsEvent("task_action", mapOf("taskId" to (value as? TaskItem)?.id)))
            }
        }
        return Unit
    }
}
