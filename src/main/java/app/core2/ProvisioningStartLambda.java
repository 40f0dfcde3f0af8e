package app.core2;

import DA.Function2;

import aC.FlowCollector;

import app.connectivity2.FeatureToggleManager;
import app.connectivity2.TrackingMarkerImpl;

import app.screens2.HomeScreenKt;

import pA.Unit;
import pA.h_2;

import tA.Continuation;

import app.coroutines2.CoroutineSingletons;

import vA.SuspendLambda;

/**
 * Flow start hook: flushes pending tracking once, then activates the feature toggle manager.
 */
public final class ProvisioningStartLambda extends SuspendLambda implements Function2 {
    public final ApplicationDependencies owner;

    public ProvisioningStartLambda(ApplicationDependencies applicationDependencies, Continuation continuation) {
        super(2, continuation);
        this.owner = applicationDependencies;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before any side effect runs.
        HomeScreenKt.throwIfFailed(obj);
        ApplicationDependencies applicationDependencies = this.owner;
        // The lazy is created on first access here.
        TrackingMarkerImpl tracking = (TrackingMarkerImpl) ((h_2) applicationDependencies.cacheLazy).getValue();
        // flush once if there is pending work, then clear the flag
        if (tracking.pending) {
            // The flag is cleared before flush, so an exception in flush still leaves no pending
            // work.
            tracking.pending = false;
            tracking.flush();
        }
        ((FeatureToggleManager) ((h_2) applicationDependencies.serviceLazy).getValue()).activate();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProvisioningStartLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the new lambda at once and always returns Unit; the collector argument is not used.
        ProvisioningStartLambda lambda = (ProvisioningStartLambda) create((FlowCollector) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
}
