/*
 * Resumes HobManager.fetchCapabilities and adapts its answer for the caller. The suspension marker
 * passes through as it is, and any other value is wrapped by ResultBox.success.
 */
package app.coroutines;

import java.io.Serializable;

import adapters.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrapContinuation extends ContinuationImpl {

    public final HobManager owner;
    public HobManager nextStep;
    public Object result;
    public int state;

    public WrapContinuation(HobManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        result = obj;
        // State 0 becomes Integer.MIN_VALUE; any bits set below the top stay as they were.
        state |= Integer.MIN_VALUE;
        Serializable fetchCapabilities = owner.fetchCapabilities(null, this);
        // A reference comparison with COROUTINE_SUSPENDED keeps the marker unwrapped, so the
        // caller can still tell that the call suspended.
        if (fetchCapabilities == CoroutineSingletons.COROUTINE_SUSPENDED) {
            obj2 = fetchCapabilities;
        } else {
            // Box the completed value as a Result
            obj2 = ResultBox.success(fetchCapabilities);
        }
        return obj2;
    }
}
