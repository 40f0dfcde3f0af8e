/*
 * When enabled, signals a successful hob filter reset: it sends a CHECK navigation event through
 * the view model and records the success on the previous back stack entry so the screen below can
 * read it. With enabled false the body does nothing, and it runs to completion without suspending.
 */
package app.filter.maintenance;

import androidx.lifecycle.SavedStateHandle;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.filter3.HobFilterViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavController;

import app.screens2.HomeScreenKt;

import app.snackbar.SnackbarType;

public final class HobResetFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean enabled;
    public final HobFilterViewModel viewModel;
    public final NavController stateHolder;

    public HobResetFilterCoroutine(boolean z, HobFilterViewModel hobFilterViewModel, NavController navController, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
        this.viewModel = hobFilterViewModel;
        this.stateHolder = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made via create for each invocation and started with Unit.
        return ((HobResetFilterCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HobFilterViewModel hobFilterViewModel = this.viewModel;
        NavController navController = this.stateHolder;
        return new HobResetFilterCoroutine(this.enabled, hobFilterViewModel, navController, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        if (this.enabled) {
            // The view model is notified before the back stack flag is written, so this event goes
            // out even when there is no previous entry.
            this.viewModel.sendNavigation(SnackbarType.CHECK);
            NavBackStackEntry previousBackStackEntry = this.stateHolder.getPreviousBackStackEntry();
            // A null previous entry, as when this destination is at the bottom of the back stack,
            // or a null handle skips the flag write without error.
            if (previousBackStackEntry != null) {
                SavedStateHandle savedStateHandle = previousBackStackEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    // The previous screen reads this key, which is set to true here on this
                    // reset path.
                    savedStateHandle.set("isHobResetFilterSuccessful", Boolean.TRUE);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
