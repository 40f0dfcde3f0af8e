/*
 * A suspend lambda that resets the navigation controller it holds. invoke builds a fresh copy
 * through create with the given continuation and runs its body at once with Unit. The body checks
 * the resume value and then calls reset, without suspending. Launching it on a scope therefore
 * produces one reset call per launch.
 */
package app.editor2;

import kotlinx.coroutines.CoroutineScope;
import app.navigation.NavigationController;
import app.screens2.HomeScreenKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavigationController navController;

    public ResetCoroutine(NavigationController navController, Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the navigation controller is carried into the copy. The receiver scope argument is
        // not stored, because the body does not use it.
        return new ResetCoroutine(this.navController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through throwIfFailed before reset. If that call throws, reset is
        // not reached.
        HomeScreenKt.throwIfFailed(obj);
        this.navController.reset();
        return Unit.INSTANCE;
    }
}
