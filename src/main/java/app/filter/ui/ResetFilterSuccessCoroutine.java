/*
 * Finishes a pending fridge filter reset once, with no suspension point. When needsReset is true
 * it tells the presenter to finish the reset, then writes false under
 * isFridgeResetFilterSuccessful in the current back stack entry's saved state; when false it does
 * nothing.
 */
package app.filter.ui;

import androidx.navigation.NavBackStackEntry;

import androidx.lifecycle.SavedStateHandle;

import app.screens2.HomeScreenKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;

public final class ResetFilterSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean needsReset;
    public final FridgePresenter presenter;
    public final NavController navController;

    public ResetFilterSuccessCoroutine(boolean z, FridgePresenter fridgePresenter, NavController navController, Continuation continuation) {
        super(2, continuation);
        this.needsReset = z;
        this.presenter = fridgePresenter;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy bound to the continuation, resuming with Unit.
        return ((ResetFilterSuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetFilterSuccessCoroutine(this.needsReset, this.presenter, this.navController, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        // Finishing comes before the flag is written; with no current back stack entry or saved
        // state handle, the reset is still finished but no flag is written.
        if (this.needsReset) {
            this.presenter.finishResetFilter();
            NavBackStackEntry entry = this.navController.getCurrentBackStackEntry();
            if (entry != null) {
                SavedStateHandle handle = entry.getSavedStateHandle();
                if (handle != null) {
                    // Writing false rather than removing the key means any later read of this key
                    // finds false instead of a missing value.
                    handle.set("isFridgeResetFilterSuccessful", Boolean.FALSE);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
