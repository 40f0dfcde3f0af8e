package app.appliance.task

import app.care.debugmenu.AppState
import app.feedback.FeedbackEntity
import app.tasks.flow.FlowTaskAction
import app.websocket.ConnectRequest
import app.websocket.ItemListHolder
import app.wellbeing.reducer.Action2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import notification.NotificationHelper

// The work that JalreFenHandler starts for the actions other than the notification ones
// (FinishNotificationTask, ExpiredTaskCleanup). Each is built with the action, the handler and a
// continuation (null: the handler builds them outside a coroutine), as the handler calls them.

/** A [FlowTaskAction]: it carries nothing, so there is nothing to do. */
class TileProvider(
    private val input: Action2,
    private val processor: JalreFenHandler,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flow: FlowCollector<Any?>) {
        input as FlowTaskAction
    }
}

/**
 * A [ConnectRequest]: commands sent to an appliance. The JalreFen notifications follow the tasks
 * (ScheduleNotification, CancelNotification), not the commands, so nothing changes here.
 */
class FillElementCompanion(
    private val input: Action2,
    private val processor: JalreFenHandler,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flow: FlowCollector<Any?>) {
        input as ConnectRequest
    }
}

/**
 * An [ItemListHolder]: the appliance list was loaded. The finish notifications of appliances that
 * are no longer in the list are taken back; a list that did not load (null) keeps them.
 */
class Composer(
    private val input: Action2,
    private val processor: JalreFenHandler,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flow: FlowCollector<Any?>) {
        val appliances = (input as ItemListHolder).appliances ?: return
        NotificationHelper.cancelNotificationsExcept(appliances.map { it.id })
    }
}

/**
 * A [SetFeedbackLikeStatus]: whether the user liked the food type of a program goes to the
 * feedback service; a failure's error goes out on the store's shared flow.
 */
class RoutineListHandler(
    private val input: Action2,
    private val processor: JalreFenHandler,
    private val channel: MutableSharedFlow<Any?>,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flow: FlowCollector<Any?>) {
        val action = input as SetFeedbackLikeStatus
        val feedback = FeedbackEntity("JalreFen", "Like", "${action.foodProgram.name}/${action.foodType.id}", action.likedStatus.toString())
        val response = processor.tracker.sendFeedback(feedback)
        if (!response.success) response.errorResponse?.let { channel.emit(it) }
    }
}

/**
 * A [SubmitFeedback]: the user's comment on the food type of a program goes to the feedback
 * service; a failure's error goes out on the store's shared flow.
 */
class AppConfig(
    private val input: Action2,
    private val processor: JalreFenHandler,
    private val channel: MutableSharedFlow<Any?>,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flow: FlowCollector<Any?>) {
        val action = input as SubmitFeedback
        val feedback = FeedbackEntity("JalreFen", "Comment", "${action.foodProgram.name}/${action.foodType.id}", action.comment)
        val response = processor.tracker.sendFeedback(feedback)
        if (!response.success) response.errorResponse?.let { channel.emit(it) }
    }
}
