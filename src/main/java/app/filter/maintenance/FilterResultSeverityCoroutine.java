/*
 * Reports a filter result as a snackbar whose level follows the result type, then resets the view
 * model, all only when the result's show flag is set. ERROR maps to a warning carrying the detail
 * text and an action, CHECK to success, and any other type to info. The body has no suspension
 * point and completes in the call that starts it.
 */
package app.filter.maintenance;

import app.actions6.ActionDispatcher;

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

public final class FilterResultSeverityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ApplianceNameUpdate result;
    public final SnackbarController host;
    public final HobFilterViewModel viewModel;

    public FilterResultSeverityCoroutine(ApplianceNameUpdate applianceNameUpdate, SnackbarController snackbarController, HobFilterViewModel hobFilterViewModel, Continuation continuation) {
        super(2, continuation);
        this.result = applianceNameUpdate;
        this.host = snackbarController;
        this.viewModel = hobFilterViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the captured values into a new instance bound to the given continuation,
        // which then runs with Unit as its resume value.
        return ((FilterResultSeverityCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SnackbarController snackbarController = this.host;
        HobFilterViewModel hobFilterViewModel = this.viewModel;
        return new FilterResultSeverityCoroutine(this.result, snackbarController, hobFilterViewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        ApplianceNameUpdate applianceNameUpdate = this.result;
        if (applianceNameUpdate.show) {
            SnackbarType snackbarType = applianceNameUpdate.type;
            if (snackbarType == SnackbarType.ERROR) {
                // Only the error snackbar passes the detail text and an ActionDispatcher, built
                // with kind 17 around the view model and host, as its action.
                SnackbarController.showSnackbarWithDefaults(this.host, LogLevel2.WARNING, applianceNameUpdate.message, applianceNameUpdate.detail, null, (kotlin.jvm.functions.Function0) new ActionDispatcher(17, this.viewModel, this.host), 24);
            } else if (snackbarType == SnackbarType.CHECK) {
                SnackbarController.showSnackbarWithDefaults(this.host, LogLevel2.SUCCESS, applianceNameUpdate.message, null, null, null, 60);
            } else {
                SnackbarController.showSnackbarWithDefaults(this.host, LogLevel2.INFO, applianceNameUpdate.message, null, null, null, 60);
            }
            // resetState runs after whichever snackbar was posted, so a shown result is consumed
            // once per run.
            this.viewModel.resetState();
        }
        return Unit.INSTANCE;
    }
}
