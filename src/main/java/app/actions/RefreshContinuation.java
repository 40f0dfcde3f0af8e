/*
 * Frame holding the state of a suspended NavStateFactory.resolveNavState call: the label, the
 * saved dispatcher and oven status, and the resumed result. On resume that function is re-entered
 * with null for its four ordinary arguments and this frame as the last.
 */
package app.actions;

import app.connectivity2.TrackingDispatcher;

import app.screens2.NavStateFactory;

import appliance.oven.Appliance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RefreshContinuation extends ContinuationImpl {
    /**
     * The sign bit is ORed in on each resume; the lower bits are left as they were.
     */
    public int label;
    public TrackingDispatcher dispatcher;
    public Appliance ovenStatus;
    public Object result;

    // Stores the resumed result, flags the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return NavStateFactory.resolveNavState(null, null, null, null, this);
    }

    public RefreshContinuation(Continuation continuation) {
        super(continuation);
    }
}
