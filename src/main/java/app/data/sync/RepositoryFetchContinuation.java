/*
 * Keeps the state of a suspended ProfileResolver.collectSetupState call, with fields for a flow
 * collector and an appliance state. invokeSuspend saves the resumed value and flags label with the
 * sign bit.
 */
package app.data.sync;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryFetchContinuation extends ContinuationImpl {

    public FlowCollector scope;

    public app.setup2.ApplianceState entity;

    public Object result;

    public int label;

    public final ProfileResolver owner;

    public RepositoryFetchContinuation(ProfileResolver profileResolver, Continuation continuation) {
        super(continuation);
        this.owner = profileResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // Re-enters collectSetupState with three null arguments, so only this object supplies the
        // data.
        return this.owner.collectSetupState(null, null, null, this);
    }
}
