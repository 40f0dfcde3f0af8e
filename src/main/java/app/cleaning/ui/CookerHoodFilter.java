/*
 * Navigates a NavController to a route string and then reports a request code, as a suspend lambda
 * that never actually suspends. The four captured values are final and passed unchanged to each
 * copy that create makes, and invoke runs that copy's body straight away.
 */
package app.cleaning.ui;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of LaunchRouteAction: opens the route named by title on the back stack, then
 * hands the request code to onResult.
 */
public final class CookerHoodFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onResult;
    public final int requestCode;
    public final NavController backStack;
    public final String title;

    public CookerHoodFilter(Function1 onResult, int requestCode, NavController backStack, String title,
                            Continuation continuation) {
        // Arity 2 matches the Function2 shape of (scope, continuation).
        super(2, continuation);
        this.onResult = onResult;
        this.requestCode = requestCode;
        this.backStack = backStack;
        this.title = title;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; otherwise the body runs straight
        // through.
        ResultKt.throwOnFailure(obj);
        // Navigation comes first, so by the time onResult runs, the route is already on the back
        // stack.
        this.backStack.navigate(this.title, (NavOptions) null, (Navigator.Extras) null);
        this.onResult.invoke(Integer.valueOf(this.requestCode));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance with the given continuation and runs it at once.
        CookerHoodFilter coroutine = (CookerHoodFilter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is ignored; only the completion continuation differs between copies.
        return new CookerHoodFilter(this.onResult, this.requestCode, this.backStack, this.title, completion);
    }
}
