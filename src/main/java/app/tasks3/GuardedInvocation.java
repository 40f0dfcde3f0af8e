/*
 * Coroutine body that invokes a click action once per run, but only if the reset-password state it
 * holds has isDone set when the body executes. create copies the state and action into a fresh
 * instance bound to the new continuation. invoke builds that copy and immediately runs it with
 * Unit. The body has no suspension point, so each run completes in a single step.
 */
package app.tasks3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


import auth.resetpassword.ResetPasswordState;

import app.screens2.HomeScreenKt;


// Runs the action once, when the state reports that it is done.
public final class GuardedInvocation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read at run time. A run that sees isDone false returns without invoking the action.
     */
    public final ResetPasswordState state;
    public final Function0 action;

    public GuardedInvocation(ResetPasswordState resetPasswordState, Function0 clickAction, Continuation continuation2) {
        super(2, continuation2);
        this.state = resetPasswordState;
        this.action = clickAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GuardedInvocation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new GuardedInvocation(this.state, this.action, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwOnFailure(obj);
        if (this.state.isDone) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
