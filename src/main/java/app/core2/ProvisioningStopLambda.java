/*
 * Suspend lambda over a flow collector that takes the feature toggle manager from the owner's lazy
 * holder and calls goOnline on it. invoke makes a fresh copy bound to the same owner, runs the
 * body immediately and returns Unit, because the body never suspends.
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

import app.screens2.HomeScreenKt;





public final class ProvisioningStopLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApplicationDependencies owner;

    public ProvisioningStopLambda(ApplicationDependencies applicationDependencies, Continuation continuation) {
        super(2, continuation);
        this.owner = applicationDependencies;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        ((FeatureToggleManager) ((Lazy) this.owner.serviceLazy).getValue()).goOnline();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the owner carries over to the new lambda; the first argument is ignored.
        return new ProvisioningStopLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts require p1 to be a FlowCollector and p2 a Continuation.
        ProvisioningStopLambda lambda = (ProvisioningStopLambda) create((FlowCollector) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
}
