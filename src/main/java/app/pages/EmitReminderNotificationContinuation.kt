/*
 * Builds a Reminder-kind ControlEvent with a fresh random id, wraps it in an ActionReset effect
 * and emits that effect into the collector given to the continuation, one effect per invocation.
 */
package app.pages

import app.automation.ActionProperties
import app.automation.CommandKind
import app.automation.ControlEvent
import app.codec.Uuid
import app.codec.randomUuid
import app.tasks.effects.ActionReset as CommandEffect
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any>.emitReminderNotification() {
    // The first property is a new random UUID on each call, and the remaining properties are null
    // or empty.
    val source = ControlEvent(
        type = CommandKind.Reminder,
        properties = ActionProperties(Uuid.randomUuid().toString(), null, "", "", ""),
        label = "iconAlarm",
        title = "Notification"
    )
    val destination = CommandEffect(source, false)
    emit(destination)
}

/** The routine reminder dispatcher's flow block (kind 2, a reminder opened) that emits a reminder command. */
class EmitReminderNotificationContinuation(arity: Int, completion: Any?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitReminderNotification()
    }
}
