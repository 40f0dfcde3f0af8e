package app.tasks.flow

import app.api.TextKey
import app.requests.RequestStatus

/**
 * Where a task request of the task screens stands (the shape the effect
 * handler of app/account reads, beside [TaskFlowState]): its [status] and the text to show
 * ([message], null for none).
 */
data class TaskFlowState2(val status: RequestStatus, val message: TextKey? = null)
