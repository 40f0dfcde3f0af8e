package app.refresh;

import DA.Function2;
import Jb.ActionViewModel;
import XB.CoroutineScope;
import pA.Unit;
import app.screens2.t0_2;
import tA.Continuation;
import app.coroutines2.CoroutineSingletons;
import app.verifyemail.VerifyEmailAction;
import vA.SuspendLambda;
import y0.MutableState;

/**
 * Dispatches VerifyEmailAction with the current text held in state.
 */
public final class SendNameEvent extends SuspendLambda implements Function2 {
    public final ActionViewModel channel;
    public final MutableState state;

    public SendNameEvent(ActionViewModel actionViewModel, Continuation continuation, MutableState mutableState) {
        super(2, continuation);
        this.channel = actionViewModel;
        this.state = mutableState;
    }

    @Override // DA.Function2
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
        t0_2.throwOnFailure(obj);
        // The value is read when the coroutine runs, not when it was launched, so later edits
        // before it starts are included; a non-String value fails the cast.
        this.channel.dispatch(new VerifyEmailAction((String) this.state.getValue()));
        return Unit.INSTANCE;
    }
}
