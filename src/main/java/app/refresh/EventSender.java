/*
 * Single-argument suspend body that sends an ApplianceDisconnect for the captured appliance handle
 * to the view model. Callers pass only a continuation, and invoke builds a new instance with the
 * same view model, handle and kind, then runs it immediately. The kind field selects a branch, but
 * both branches dispatch the same event, so kind 0 and any other value behave alike.
 */
package app.refresh;

import kotlin.jvm.functions.Function1;
import app.actions2.ActionViewModel;
import V6.ApplianceHandle;
import j8.ApplianceDisconnect;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class EventSender extends SuspendLambda implements Function1<Object, Object> {
    public final int kind;
    public final ActionViewModel channel;
    public final ApplianceHandle sink;

    public EventSender(ActionViewModel actionViewModel, ApplianceHandle applianceHandle, Continuation continuation, int i) {
        super(1, continuation);
        this.kind = i;
        this.channel = actionViewModel;
        this.sink = applianceHandle;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // Any kind other than 0 becomes 1 in the copy, which leaves behaviour unchanged because
        // the two branches match.
        int i = this.kind;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                return new EventSender(this.channel, this.sink, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new EventSender(this.channel, this.sink, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ApplianceHandle applianceHandle = this.sink;
        ActionViewModel actionViewModel = this.channel;
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // When resumed with a failure this rethrows the stored exception, so no event is
                // dispatched.
                ResultKt.throwOnFailure(obj);
                // A new ApplianceDisconnect is built for every run, and the method returns Unit
                // without suspending.
                actionViewModel.dispatch(new ApplianceDisconnect(applianceHandle));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                actionViewModel.dispatch(new ApplianceDisconnect(applianceHandle));
                return Unit.INSTANCE;
        }
    }
}
