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
 * Suspend job that clears the selection, launched by MapLoadingSetter kind 1 after a save
 * succeeds.
 */
public final class ClearSelectionRetryJob extends SuspendLambdaBase implements SuspendAction {

    public final NavController controller;


    public ClearSelectionRetryJob(NavController controller, Continuation continuation) {

        super(2, continuation);

        this.controller = controller;

    }


    @Override
    public final Object invoke(Object scope, Object continuation) {

        ClearSelectionRetryJob job = (ClearSelectionRetryJob) create((CoroutineScope2) scope, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Continuation create(Object object, Continuation continuation) {

        return new ClearSelectionRetryJob(controller, continuation);
    }


    @Override
    public final Object invokeSuspend(Object object) {


        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A carried failure is rethrown, so the selection is left unchanged.
        HomeScreenKt.throwIfFailed(object);
        controller.clearSelection();
        return Unit.INSTANCE;
    }
}
