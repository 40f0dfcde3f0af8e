/*
 * Keeps the label, request and next step of a suspended HobManager.enrichHob call and re-enters
 * enrichHob on resume.
 */
package app.coroutines;

import app.appliance.hob.ApplianceData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NodeContinuation extends ContinuationImpl {

    public final HobManager owner;
    public String label;
    public ApplianceData request;
    public HobManager nextStep;
    public Object result;
    public int state;

    public NodeContinuation(HobManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        result = obj;
        // The top bit is set without clearing the rest: state 3 becomes -2147483645.
        state |= Integer.MIN_VALUE;
        // Returns whatever enrichHob returns, unchanged.
        obj2 = owner.enrichHob(null, this);
        return obj2;
    }
}
