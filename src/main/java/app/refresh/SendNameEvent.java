/*
 * Coroutine body that reads the current text from a state holder and dispatches it to the view
 * model inside a VerifyEmailAction. LaunchAction starts it for kind 0. invoke copies the instance
 * through create and runs the copy at once, and nothing suspends.
 */
package app.refresh;

import kotlin.jvm.functions.Function2;
import app.actions2.ActionViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.verifyemail.VerifyEmailAction;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;

public final class SendNameEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionViewModel channel;
    public final MutableState state;

    public SendNameEvent(ActionViewModel actionViewModel, Continuation continuation, MutableState mutableState) {
        super(2, continuation);
        this.channel = actionViewModel;
        this.state = mutableState;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SendNameEvent) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendNameEvent(this.channel, continuation, this.state);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The value is read when the coroutine runs, not when it was created, so the latest text
        // is sent. The cast throws ClassCastException if the state holds a non-String, while a
        // null value passes through.
        this.channel.dispatch(new VerifyEmailAction((String) this.state.getValue()));
        return Unit.INSTANCE;
    }
}
