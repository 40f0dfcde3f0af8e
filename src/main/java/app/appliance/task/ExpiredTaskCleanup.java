/*
 * Cancels the notification tied to a CancelNotification action, as a two-argument suspend block
 * that JalreFenHandler wraps in a SuspendDispatcher. invoke builds a fresh instance through
 * create, carrying over the same action and handler, and runs its invokeSuspend at once with Unit,
 * so the block finishes without suspending. Nothing is cancelled when the action's task id is
 * null.
 */
package app.appliance.task;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import app.screens2.HomeScreenKt;
import app.wellbeing.reducer.Action2;
import notification.NotificationHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ExpiredTaskCleanup extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Action2 input;
    public final JalreFenHandler processor;

    public ExpiredTaskCleanup(Action2 action, JalreFenHandler jalreFenHandler, Continuation continuation) {
        super(2, continuation);
        input = action;
        processor = jalreFenHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final ExpiredTaskCleanup finishNotificationTask = (ExpiredTaskCleanup) create((FlowCollector) obj, (Continuation) obj2);
        final Unit unit = Unit.INSTANCE;
        finishNotificationTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExpiredTaskCleanup(input, processor, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        // The constructor takes any Action2, but this cast needs a CancelNotification;
        // JalreFenHandler only builds this task for that type.
        final String str = ((CancelNotification) input).taskId;
        if (str != null) {
            final NotificationHelper notifier = processor.notifier;
            // The key is plain concatenation with no separator: appliance id "a1" and task id "t9"
            // give "a1t9".
            NotificationHelper.cancelNotification(((CancelNotification) input).applianceId + str);
        }
        return Unit.INSTANCE;
    }
}
