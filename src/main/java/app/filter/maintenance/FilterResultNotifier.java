/*
 * Runs once as a coroutine body to report a filter result: when the result is marked to be shown
 * and is an ERROR, it posts a warning snackbar with the message, and any shown result then resets
 * the view model state. Results with show false leave the state untouched.
 */
package app.filter.maintenance;

import app.animation.LogLevel2;

import analytics.ApplianceNameUpdate;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.filter3.HobFilterViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.screens2.HomeScreenKt;

import app.snackbar.SnackbarController;

import app.snackbar.SnackbarType;

public final class FilterResultNotifier extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ApplianceNameUpdate result;
    public final SnackbarController host;
    public final HobFilterViewModel viewModel;

    public FilterResultNotifier(ApplianceNameUpdate applianceNameUpdate, SnackbarController snackbarController, HobFilterViewModel hobFilterViewModel, Continuation continuation) {
        super(2, continuation);
        this.result = applianceNameUpdate;
        this.host = snackbarController;
        this.viewModel = hobFilterViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create and starts it with Unit, so the
        // captured result, snackbar host and view model carry over while the continuation is new.
        return ((FilterResultNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SnackbarController snackbarController = this.host;
        HobFilterViewModel hobFilterViewModel = this.viewModel;
        return new FilterResultNotifier(this.result, snackbarController, hobFilterViewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through HomeScreenKt.throwIfFailed before any work; no suspension
        // point follows, so the body finishes in this one call.
        HomeScreenKt.throwIfFailed(obj);
        ApplianceNameUpdate applianceNameUpdate = this.result;
        // Non-ERROR types such as CHECK post nothing here yet still reach resetState.
        if (applianceNameUpdate.show) {
            if (applianceNameUpdate.type == SnackbarType.ERROR) {
                SnackbarController.showSnackbarWithDefaults(this.host, LogLevel2.WARNING, applianceNameUpdate.message, null, null, null, 60);
            }
            this.viewModel.resetState();
        }
        return Unit.INSTANCE;
    }
}
