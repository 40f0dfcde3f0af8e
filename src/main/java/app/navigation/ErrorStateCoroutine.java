/*
 * Runs as a suspend block over a coroutine scope: when the captured advisor state is an error it
 * shows a warning snackbar with the view model's current message, and when the view model's
 * current state holds any snackbar type it launches a ClearSnackbarJob. invoke builds a fresh copy
 * through create and runs its body directly with Unit.
 */
package app.navigation;

import kotlin.jvm.functions.Function2;
import advisor.ui.AdvisorState;
import advisor.ui.CareAdvisorViewModel;
import advisor.ui.ClearSnackbarJob;

import app.animation.LogLevel2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.screens2.HomeScreenKt;
import app.snackbar.SnackbarController;

import checkout.StatefulViewModel;


import kotlin.Unit;

import app.snackbar.SnackbarType;
import state.ViewState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ErrorStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Snapshot taken at construction; only its snackbarType is checked, while the message and the
     * clearing test read the view model's live state.
     */
    public final AdvisorState state;
    public final CareAdvisorViewModel viewModel;
    public final SnackbarController snackbarController;

    public ErrorStateCoroutine(AdvisorState advisorState, CareAdvisorViewModel careAdvisorViewModel, SnackbarController snackbarController, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.state = advisorState;
        this.viewModel = careAdvisorViewModel;
        this.snackbarController = snackbarController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        if (this.state.snackbarType == SnackbarType.ERROR) {
            SnackbarController.showSnackbarWithDefaults$default(this.snackbarController, LogLevel2.WARNING, ((AdvisorState) (ViewState) this.viewModel.getState().getValue()).snackbarMessage, null, null, null, 60);
        }
        // Tests the live state, so the clear job is launched for any non-null type, even when the
        // captured type was not ERROR; a null type launches nothing.
        if (((AdvisorState) (ViewState) this.viewModel.getState().getValue()).snackbarType != null) {
            StatefulViewModel.launchInViewModelContext(this.viewModel, new ClearSnackbarJob(this.viewModel, null));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ErrorStateCoroutine coroutine = (ErrorStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorStateCoroutine(this.state, this.viewModel, this.snackbarController, continuation);
    }
}
