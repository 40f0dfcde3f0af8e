/*
 * Reacts to one ApplianceLocationEffect. It reads the effect's StatusMessage and stores it in the
 * ScheduleViewModel's state through an OvenProgram with tag 4. Depending on the status, it then
 * pushes a follow-up update. PERMISSION_NOT_GRANTED adds an AccountAlertState update, SUCCESS adds
 * nothing, and any other status adds a SwitchFunction2 update that carries the status and the view
 * model.
 */
package care.scheduler.preset;

import kotlin.jvm.functions.Function2;
import checkout.StatefulViewModel;
import kotlin.coroutines.Continuation;
import app.dispatch8.SwitchFunction2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.appliance.location.ApplianceLocationEffect;
import app.appliance.location.StatusMessage;
import app.screens2.HomeScreenKt;
import serial.OvenProgram;

public final class PermissionCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final ScheduleViewModel $flow;

    public PermissionCheckLambda(ScheduleViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$flow = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PermissionCheckLambda permissionCheckLambda = (PermissionCheckLambda) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        permissionCheckLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PermissionCheckLambda permissionCheckLambda = new PermissionCheckLambda(this.$flow, continuation);
        // Each call gets its own instance, so the effect held in input is never shared between
        // runs.
        permissionCheckLambda.input = obj;
        return permissionCheckLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        StatusMessage statusMessage = ((ApplianceLocationEffect) this.input).getResultType();
        OvenProgram program = new OvenProgram(4, statusMessage);
        StatefulViewModel viewModel = this.$flow;
        viewModel.updateState(program);
        // The status update above runs first in every case, so any follow-up lands after it. For
        // example, PERMISSION_NOT_GRANTED yields two updates and SUCCESS yields one.
        if (statusMessage == StatusMessage.PERMISSION_NOT_GRANTED) {
            viewModel.updateState(new AccountAlertState(2));
        } else if (statusMessage != StatusMessage.SUCCESS) {
            viewModel.updateState(new SwitchFunction2(1, statusMessage, viewModel));
        }
        return Unit.INSTANCE;
    }
}
