/*
 * Flow onEach action for FeatureConfig values: invoke makes a fresh instance through create, which
 * binds the ViewModelLoader and stores the value in L$0, then runs invokeSuspend at once, which
 * wraps it in a StateUpdate tagged 11 and sets it as the loader's state. Nothing suspends, so Unit
 * is returned.
 */
package app.meatball;

import common.ResultChecks;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import features.FeatureConfig;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import state.StateUpdate;

public final class LoaderCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final ViewModelLoader this$0;

    public LoaderCollector(ViewModelLoader viewModelLoader, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModelLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A value that is not a FeatureConfig fails this cast with ClassCastException before state
        // is touched.
        LoaderCollector loaderCollector = (LoaderCollector) create((FeatureConfig) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loaderCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoaderCollector loaderCollector = new LoaderCollector(this.this$0, continuation);
        loaderCollector.L$0 = obj;
        return loaderCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        FeatureConfig featureConfig = (FeatureConfig) this.L$0;
        // Every mapped emission reaches this point, repeated or not, because ViewModelLoader
        // attaches this action before its distinct filter.
        StateUpdate stateUpdate = new StateUpdate(11, featureConfig);
        this.this$0.setState(stateUpdate);
        return Unit.INSTANCE;
    }
}
