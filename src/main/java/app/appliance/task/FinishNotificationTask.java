/*
 * Posts the completion notification for a ScheduleNotification action, run the same way as the
 * cancel task: JalreFenHandler wraps it in a SuspendDispatcher, and invoke copies it through
 * create and runs invokeSuspend at once with Unit. The title text is picked by food program and
 * the body is the program's own done message. Both go to NotificationHelper.showNotification
 * together with the key, the tag "JalreFenFinish" and the raw duration. A null task id skips the
 * whole step.
 */
package app.appliance.task;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import app.animation2.HashUtils;
import app.api.Keys;
import app.api.TextKey;
import app.coldstorage.FoodProgram;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.screens2.HomeScreenKt;
import app.wellbeing.reducer.Action2;
import notification.NotificationHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FinishNotificationTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Action2 input;
    public final JalreFenHandler processor;

    public FinishNotificationTask(Action2 action, JalreFenHandler jalreFenHandler, Continuation continuation) {
        super(2, continuation);
        input = action;
        processor = jalreFenHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final FinishNotificationTask finishNotificationTask = (FinishNotificationTask) create((FlowCollector) obj, (Continuation) obj2);
        final Unit unit = Unit.INSTANCE;
        finishNotificationTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FinishNotificationTask(input, processor, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        // This cast needs a ScheduleNotification; JalreFenHandler only creates this task for that
        // action type.
        final ScheduleNotification scheduleNotification = (ScheduleNotification) input;
        String str = scheduleNotification.taskId;
        if (str != null) {
            final NotificationHelper notifier = processor.notifier;
            // The notification key comes from HashUtils.buildKey over the appliance and task ids.
            final String idBuildKey = HashUtils.buildKey(scheduleNotification.applianceId, str);
            final FoodProgram foodProgram = scheduleNotification.foodProgram;
            final int duration = scheduleNotification.duration;
            final TextKey doneMessage;
            // Four programs have their own header key; every other value, including any program
            // added later, gets General_Dash.
            switch (foodProgram) {
                case MARINATE:
                    doneMessage = Keys.keyOf("Push_ColdStorage_MarinatingDone_Header");
                    break;
                case DEFROST:
                    doneMessage = Keys.keyOf("Push_ColdStorage_DefrostingDone_Header");
                    break;
                case LEFT_OVER:
                    doneMessage = Keys.keyOf("Push_ColdStorage_LeftoversDone_Header");
                    break;
                case DOUGH_PROVING:
                    doneMessage = Keys.keyOf("Push_DoughDone_Header");
                    break;
                default:
                    doneMessage = Keys.keyOf("General_Dash");
                    break;
            }
            final String string2 = ResourceStrings.getString2(doneMessage);
            String localizedString;
            // This switch is on the raw ordinal, not on a named constant. Only the program at
            // ordinal 1 gets its done message formatted with a day count; every other program gets
            // it as plain text.
            switch (foodProgram.ordinal()) {
                case 1:
                    final LabelResolver labelResolver = processor.strings;
                    final String[] args = new String[1];
                    // Duration in whole days
                    final int i2 = (duration / 86400);
                    // Integer division truncates: 172800 gives "2", 100000 gives "1", and anything
                    // below 86400 gives "0".
                    args[0] = Integer.toString(i2);
                    localizedString = labelResolver.getFormattedString(foodProgram.getDoneMessage(), args);
                    break;
                default:
                    localizedString = ResourceStrings.getString2(foodProgram.getDoneMessage());
                    break;
            }
            // The duration goes through unchanged, in the same units that were divided by 86400
            // above.
            NotificationHelper.showNotification(idBuildKey, string2, localizedString, "JalreFenFinish", duration);
        }
        return Unit.INSTANCE;
    }
}
