package app.taskactions

import app.analytics.AnalyticsEvent
import app.connectivity2.TrackingDispatcher
import app.tasks.TaskItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import x7.TaskActionRunner

/**
 * The task action callback of a task opened by its correlation id (kind 8 of
 * app/navigation9/SheetRoute.kt): hands [task] and the action given to [handler] in [scope], and
 * tracks it.
 */
class TaskActionLambda(
    private val scope: CoroutineScope,
    private val task: TaskItem,
    private val handler: TaskActionRunner,
    private val tracker: TrackingDispatcher,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(action: Any?): Any? {
        scope.launch { handler.handle(task, action) }
        tracker.track(AnalyticsEvent("task_action", mapOf("taskId" to task.id)))
        return Unit
    }
}
