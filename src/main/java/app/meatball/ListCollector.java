/*
 * For each emission, invoke builds a new instance through create, which binds the same
 * ViewModelLoader and stores the value in L$0, then runs invokeSuspend on that instance, so two
 * emissions never share one slot.
 */
package app.meatball;

import common.ResultChecks;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.appliance2.EvlaTor;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import kotlin.Unit;

/**
 * Flow onEach action. Each emitted list, including an empty one, replaces state through an
 * EvlaTor tagged 4. It completes synchronously and returns Unit.
 */
public final class ListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final ViewModelLoader this$0;

    public ListCollector(ViewModelLoader viewModelLoader, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModelLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A value that is not a List fails this cast with ClassCastException before any state
        // change; null passes the cast and reaches EvlaTor as is.
        ListCollector listCollector = (ListCollector) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        listCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ListCollector listCollector = new ListCollector(this.this$0, continuation);
        // The emission is only kept here; invokeSuspend reads it back as a List.
        listCollector.L$0 = obj;
        return listCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        List list = (List) this.L$0;
        EvlaTor evlaTor = new EvlaTor(4, list);
        this.this$0.setState(evlaTor);
        return Unit.INSTANCE;
    }
}
