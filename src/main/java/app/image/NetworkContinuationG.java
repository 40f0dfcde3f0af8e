/*
 * Holds the resume state of a suspended TermsResponse.fetch call: the owner, the value handed in
 * on resumption and a label word whose top bit marks a resumption.
 */
package app.image;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of the suspending TermsResponse.fetch.
public final class NetworkContinuationG extends ContinuationImpl {
    public final TermsResponse owner;
    public Object result;
    public int label;

    public NetworkContinuationG(TermsResponse owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE; // flag the call as a resumption
        // Resumes through the static fetch with the owner, a null argument and this object as the
        // continuation.
        return TermsResponse.fetch(owner, null, this);
    }
}
