/*
 * Pops the navigation back stack once, inside a coroutine. Its body matches ClearZonesContinuation
 * line for line. invoke makes a new instance through create and runs invokeSuspend with Unit,
 * which never suspends.
 */
package app.commands;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearZonesContinuationAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.navigation.NavController navController;

    public ClearZonesContinuationAlt(androidx.navigation.NavController navController, Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearZonesContinuationAlt) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call yields a new instance holding the same NavController, so separate launches
        // never share state.
        return new ClearZonesContinuationAlt(this.navController, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, before any navigation.
        ResultKt.throwOnFailure(obj);
        // The returned boolean is ignored; with nothing to pop, the call leaves the screen
        // unchanged.
        this.navController.popBackStack();
        return Unit.INSTANCE;
    }
}
