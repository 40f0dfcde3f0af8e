/*
 * Runs as a coroutine body that reads a shared MutableState once and navigates to
 * whatsNewOTAViewRoute when its value is a WhatsNewOtaEffect. invoke builds a fresh copy through
 * create and runs it straight away. The body never suspends, so each run checks and navigates at
 * most once, then completes.
 */
package app.navigation9;

import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;

import app.wellbeing.reducer.CareStoreEffect;

import app.screens2.HomeScreenKt;

import whatsnew.WhatsNewOtaEffect;

import androidx.compose.runtime.MutableState;

public final class WhatsNewOtaRoute extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $navController;
    public final MutableState $state;

    public WhatsNewOtaRoute(NavHostController navHostController, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$navController = navHostController;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a new instance with the given continuation and runs its body at once with
        // Unit. The body's return value is dropped and Unit is returned.
        WhatsNewOtaRoute whatsNewOtaRoute = (WhatsNewOtaRoute) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        whatsNewOtaRoute.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState state = this.$state;
        // The new instance gets only the controller and the state; nothing else carries over
        // between runs.
        return new WhatsNewOtaRoute(this.$navController, state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        // The value must be a CareStoreEffect or null for the cast. A null value passes the cast,
        // fails instanceof and skips navigation.
        if (((CareStoreEffect) this.$state.getValue()) instanceof WhatsNewOtaEffect) {
            this.$navController.navigate("whatsNewOTAViewRoute", (NavOptions) null, (Navigator.Extras) null);
        }
        return Unit.INSTANCE;
    }
}
