/*
 * Pops the navigation back stack once, inside a coroutine that ToggleHandler's non-zero variant
 * launches when both its flags are (false, true). invoke makes a new instance through create and
 * runs invokeSuspend with Unit, and the body returns without suspending.
 */
package app.commands;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearZonesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.navigation.NavController navController;

    public ClearZonesContinuation(androidx.navigation.NavController navController, Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearZonesContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearZonesContinuation(this.navController, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the stored failure before navigating, so a failed resume never pops the stack.
        ResultKt.throwOnFailure(obj);
        // The boolean result is ignored, so an empty back stack leaves the screen where it is
        // without error.
        this.navController.popBackStack();
        return Unit.INSTANCE;
    }
}
