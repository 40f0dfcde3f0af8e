/*
 * Carries a suspended GigyaInitializer.initializeForCountry call across its suspension points: the
 * public fields keep that call's intermediate values, and invokeSuspend stores the resumed value
 * in input and calls initializeForCountry again with this continuation so it can carry on.
 */
package app.auth.gigya;

import app.connectivity2.TrackingDispatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public Object target;

    public TrackingDispatcher flowState;
    public Object key;
    public Object value;
    public GigyaInitializer receiver;
    public Object input;
    /**
     * Holds the state label in its low bits; invokeSuspend sets the sign bit on top of it.
     */
    public int labelBits;
    public final GigyaInitializer owner;

    public DelegatingContinuation(GigyaInitializer owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Flags the continuation as resumed before re-entering the suspended call.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.initializeForCountry(null, null, this);
    }
}
