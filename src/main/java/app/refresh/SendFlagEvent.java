/*
 * Coroutine body that sets a boolean state to true and then dispatches VerifyEmailSuccess to the
 * view model. LaunchAction launches it for kind 1. Each launch goes through create, which copies
 * the two captured references into a fresh instance bound to the new continuation. The body runs
 * to completion without suspending.
 */
package app.refresh;

import kotlin.jvm.functions.Function2;
import app.actions2.ActionViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.verifyemail.VerifyEmailSuccess;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;

public final class SendFlagEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flag;
    public final ActionViewModel channel;

    public SendFlagEvent(ActionViewModel actionViewModel, Continuation continuation, MutableState mutableState) {
        super(2, continuation);
        this.flag = mutableState;
        this.channel = actionViewModel;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SendFlagEvent) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendFlagEvent(this.channel, continuation, this.flag);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The flag is set before dispatch, so a handler reacting to the success event already sees
        // it as true.
        this.flag.setValue(Boolean.TRUE);
        this.channel.dispatch(VerifyEmailSuccess.INSTANCE);
        return Unit.INSTANCE;
    }
}
