package app.core2;

import DA.Function2;

import aC.FlowCollector;

import app.connectivity2.FeatureToggleManager;

import app.screens2.HomeScreenKt;

import pA.Unit;
import pA.h_2;

import tA.Continuation;

import app.coroutines2.CoroutineSingletons;

import vA.SuspendLambda;

/**
 * Flow stop hook that switches the feature toggle manager back online.
 */
public final class ProvisioningStopLambda extends SuspendLambda implements Function2 {
    public final ApplicationDependencies owner;

    public ProvisioningStopLambda(ApplicationDependencies applicationDependencies, Continuation continuation) {
        super(2, continuation);
        this.owner = applicationDependencies;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before goOnline runs.
        HomeScreenKt.throwIfFailed(obj);
        ((FeatureToggleManager) ((h_2) this.owner.serviceLazy).getValue()).goOnline();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProvisioningStopLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the new lambda at once; nothing in this path suspends, so Unit comes back directly.
        ProvisioningStopLambda lambda = (ProvisioningStopLambda) create((FlowCollector) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
}
