/*
 * Holds the resume state of a suspended TermsResponse.collectMap call: the owner, the value handed
 * in on resumption, a Map slot and a label word whose top bit marks a resumption.
 */
package app.image;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of the suspending TermsResponse.collectMap.
public final class NetworkContinuationF extends ContinuationImpl {
    public final TermsResponse owner;
    public Object input;
    public Map map;
    public int label;

    public NetworkContinuationF(TermsResponse owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        label |= Integer.MIN_VALUE; // flag the call as a resumption
        // Resumes through the static collectMap with the owner, two null arguments and this object
        // as the continuation.
        return TermsResponse.collectMap(owner, null, null, this);
    }
}
