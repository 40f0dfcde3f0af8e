package app.editor2;

import functions.SuspendAction;

import app.coroutine5.CoroutineScope2;
import app.coroutines2.CoroutineSingletons;
import app.screens2.HomeScreenKt;

import core.Unit;

import navigation.NavController;

import continuations.Continuation;

import lambdas.SuspendLambdaBase;

/**
 * Suspend job that clears the navigation controller's selection in a single step.
 */
public final class ClearSelectionJob extends SuspendLambdaBase implements SuspendAction {

    public final NavController controller;


    public ClearSelectionJob(NavController controller, Continuation continuation) {

        super(2, continuation);

        this.controller = controller;

    }


    @Override
    public final Object invoke(Object scope, Object continuation) {

        ClearSelectionJob job = (ClearSelectionJob) create((CoroutineScope2) scope, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Continuation create(Object object, Continuation continuation) {

        return new ClearSelectionJob(controller, continuation);
    }


    @Override
    public final Object invokeSuspend(Object object) {


        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Any failure passed in is rethrown, so the selection is kept after an error.
        HomeScreenKt.throwIfFailed(object);
        controller.clearSelection();
        return Unit.INSTANCE;
    }
}
