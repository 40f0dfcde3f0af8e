/*
 * Runs as a coroutine body that hooks a listener onto the saved state of the NavController's
 * current back stack entry, then returns Unit without suspending. It takes the LiveData stored
 * under "welveMexBackStackParam" and wraps an ApplianceMenuCallback, built from the view model,
 * the NavController and onNavigate, in a BackStackObserver. It then observes that LiveData for the
 * lifetime of owner. When there is no current entry, nothing is registered. create copies the four
 * captured values into a fresh instance for each run.
 */
package app.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import handlers.ActionHandler;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import menu.ApplianceMenuCallback;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlinx.coroutines.CoroutineScope;

import app.screens2.HomeScreenKt;

public final class WelveMexBackStackEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavController navController;
    /**
     * Bounds the observation: LiveData stops delivering while this owner is inactive and removes
     * the observer once the owner is destroyed.
     */
    public final LifecycleOwner owner;
    public final ActionHandler viewModel;
    public final Function1 onNavigate;

    public WelveMexBackStackEffect(NavController navController, LifecycleOwner lifecycleOwner, ActionHandler actionHandler, Function1 onNavigate, Continuation continuation) {
        // Arity 2 matches invoke, which takes the scope and the continuation.
        super(2, continuation);
        this.navController = navController;
        this.owner = lifecycleOwner;
        this.viewModel = actionHandler;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WelveMexBackStackEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WelveMexBackStackEffect(this.navController, this.owner, this.viewModel, this.onNavigate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(value);
        NavController navController = this.navController;
        // Null when the back stack is empty, in which case the run ends without observing
        // anything.
        NavBackStackEntry navBackStackEntry = navController.getCurrentBackStackEntry();
        if (navBackStackEntry != null) {
            SavedStateHandle savedState = navBackStackEntry.getSavedStateHandle();
            if (savedState != null) {
                // Observes the result the appliance menu leaves on the current back stack entry.
                MutableLiveData liveData = savedState.getLiveData("welveMexBackStackParam");
                ApplianceMenuCallback callback = new ApplianceMenuCallback(this.viewModel, navController, this.onNavigate, 1);
                // LiveData.observe must be called on the main thread, and a fresh observer is
                // built each time, so a second run adds a second observer to the same LiveData.
                liveData.observe(this.owner, new BackStackObserver(callback));
            }
        }
        return Unit.INSTANCE;
    }
}
