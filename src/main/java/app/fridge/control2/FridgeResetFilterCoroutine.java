/*
 * Suspend block run after a filter reset that, on success, reports the outcome to the previous
 * screen and refreshes the controller. The success flag is written into the previous back-stack
 * entry's saved state under isFridgeResetFilterSuccessful, where that screen can read it after
 * navigating back. When the reset was not successful, nothing happens.
 */
package app.fridge.control2;

import kotlin.jvm.functions.Function2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.SavedStateHandle;

import app.screens2.HomeScreenKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FridgeResetFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ FridgeController controller;
    public final /* synthetic */ NavController fridge;
    public final /* synthetic */ HowToChangeFridgeFilterViewState state;

    public FridgeResetFilterCoroutine(HowToChangeFridgeFilterViewState howToChangeFridgeFilterViewState, NavController navController, FridgeController fridgeController, Continuation continuation) {
        super(2, continuation);
        this.state = howToChangeFridgeFilterViewState;
        this.fridge = navController;
        this.controller = fridgeController;
    }

    @Override // DA.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FridgeResetFilterCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // vA.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // All three captured values are passed to the new instance.
        return new FridgeResetFilterCoroutine(this.state, this.fridge, this.controller, continuation);
    }

    @Override // vA.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        // This tests the state passed in at construction, not a fresh read, so the result reflects
        // the state at launch time.
        if (this.state.isResetFilterSuccessful()) {
            NavBackStackEntry backStackEntry = this.fridge.getPreviousBackStackEntry();
            // With no previous entry, or no saved state handle, the flag is not written but
            // refresh still runs.
            if (backStackEntry != null) {
                SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    savedStateHandle.set("isFridgeResetFilterSuccessful", Boolean.TRUE);
                }
            }
            // Refresh runs only when the reset succeeded.
            this.controller.refresh();
        }
        return Unit.INSTANCE;
    }
}
