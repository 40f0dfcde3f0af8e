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
 * Clear-selection job used by MapLoadingSetter's default kind.
 */
public final class ClearSelectionFinalJob extends SuspendLambdaBase implements SuspendAction {

    public final NavController controller;


    public ClearSelectionFinalJob(NavController controller, Continuation continuation) {

        super(2, continuation);

        this.controller = controller;

    }


    @Override
    public final Object invoke(Object scope, Object continuation) {

        ClearSelectionFinalJob job = (ClearSelectionFinalJob) create((CoroutineScope2) scope, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Continuation create(Object object, Continuation continuation) {

        return new ClearSelectionFinalJob(controller, continuation);
    }


    @Override
    public final Object invokeSuspend(Object object) {


        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A carried failure is rethrown, so the selection is kept.
        HomeScreenKt.throwIfFailed(object);
        controller.clearSelection();
        return Unit.INSTANCE;
    }
}
