/*
 * A coroutine body that reads the account alert from AppState when it runs and, if the alert is
 * DEACTIVATED_ACCOUNT, pops the back stack to the "landingnew" route, keeping that route because
 * inclusive is false. It holds the NavHostController and the MutableState of AppState, and create
 * copies both into a fresh instance for each continuation.
 */
package app.main;

import app.care.debugmenu.AppState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.provisioning3.AccountError;
import app.screens2.HomeScreenKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DeactivatedAccountCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState accountState;

    public final NavHostController navigator;

    public DeactivatedAccountCheck(NavHostController navHostController, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.navigator = navHostController;
        this.accountState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeactivatedAccountCheck(this.navigator, this.accountState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a new instance bound to the given continuation and runs its body once; it
        // returns Unit whatever invokeSuspend gives back.
        DeactivatedAccountCheck check = (DeactivatedAccountCheck) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        check.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumption value goes through throwIfFailed before any state is read; nothing here
        // suspends, so the body runs straight through to Unit.
        HomeScreenKt.throwIfFailed(obj);
        // The state is read when the coroutine runs, not when it was created; any other alert, or
        // a null one, fails the comparison and leaves the back stack untouched.
        if (((AppState) this.accountState.getValue()).getAppCoreState().getAccountAlertState() == AccountError.DEACTIVATED_ACCOUNT) {
            this.navigator.popBackStack("landingnew", false);
        }
        return Unit.INSTANCE;
    }
}
