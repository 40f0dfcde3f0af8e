/*
 * Suspend lambda over a flow collector that flushes pending tracking work once and then activates
 * the feature toggle manager. Both objects come from lazy holders on ApplicationDependencies.
 * invoke builds a fresh lambda bound to the same owner and runs its body at once.
 */
package app.core2;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;


import app.connectivity2.FeatureToggleManager;
import app.connectivity2.TrackingMarkerImpl;

import app.screens2.HomeScreenKt;





public final class ProvisioningStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApplicationDependencies owner;

    public ProvisioningStartLambda(ApplicationDependencies applicationDependencies, Continuation continuation) {
        super(2, continuation);
        this.owner = applicationDependencies;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        ApplicationDependencies applicationDependencies = this.owner;
        // Kotlin Lazy.getValue creates the tracker on first access, so running this lambda may
        // construct it.
        TrackingMarkerImpl tracking = (TrackingMarkerImpl) ((Lazy) applicationDependencies.cacheLazy).getValue();
        // flush once if there is pending work, then clear the flag
        if (tracking.pending) {
            // The flag is cleared before flush, so if flush throws, pending is already false and
            // this lambda will not flush again.
            tracking.pending = false;
            tracking.flush();
        }
        ((FeatureToggleManager) ((Lazy) applicationDependencies.serviceLazy).getValue()).activate();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProvisioningStartLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a FlowCollector and p2 a Continuation, or these casts throw
        // ClassCastException.
        ProvisioningStartLambda lambda = (ProvisioningStartLambda) create((FlowCollector) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so its result is dropped and Unit is returned
        // directly.
        lambda.invokeSuspend(unit);
        return unit;
    }
}
