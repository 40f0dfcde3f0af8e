/*
 * Pops the navigation back stack once, inside a coroutine that ToggleHandler's variant 0 launches
 * for the pair (false, true). invoke makes a new instance through create and runs invokeSuspend
 * with Unit, and the body finishes without suspending.
 */
package app.commands;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetZonesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.navigation.NavController navController;

    public ResetZonesContinuation(androidx.navigation.NavController navController, Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetZonesContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same NavController but is bound to the new continuation, so each
        // launch runs on its own object.
        return new ResetZonesContinuation(this.navController, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result, so the stack is popped only on a normal start.
        ResultKt.throwOnFailure(obj);
        // The boolean result is dropped, so an empty back stack is not treated as an error.
        this.navController.popBackStack();
        return Unit.INSTANCE;
    }
}
