/*
 * Coroutine body that pops one destination off the captured NavController's back stack and then
 * finishes without suspending.
 */
package app.editor2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.screens2.HomeScreenKt;

import kotlin.Unit;

import androidx.navigation.NavController;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearSelectionJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NavController controller;


    public ClearSelectionJob(NavController controller, Continuation continuation) {

        // 2 is the lambda's arity and matches the two arguments of Function2.invoke.
        super(2, continuation);

        this.controller = controller;

    }


    @Override
    public final Object invoke(Object scope, Object continuation) {

        // invoke creates a new instance bound to the given continuation and runs its body at once;
        // the caller receives Unit.
        ClearSelectionJob job = (ClearSelectionJob) create((CoroutineScope) scope, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Continuation create(Object object, Continuation continuation) {

        // The controller is the only captured value, so every copy acts on that one NavController.
        return new ClearSelectionJob(controller, continuation);
    }


    @Override
    public final Object invokeSuspend(Object object) {


        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        HomeScreenKt.throwIfFailed(object);
        // A single pop per run, so launching the job twice pops two destinations.
        controller.popBackStack();
        return Unit.INSTANCE;
    }
}
