/*
 * Holds the resume state of a suspended TermsResponse.syncSets call: two int counters, the
 * resumption input and result, two object slots, two Sets named remaining and seen, and a label
 * word.
 */
package app.image;

import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of the suspending TermsResponse.syncSets.
public final class NetworkContinuationH extends ContinuationImpl {
    public int count;
    public int index;
    public Object input;
    public Object result;
    public Object first;
    public Object second;
    public Set remaining;
    public Set seen;
    public final TermsResponse owner;
    public int label;

    public NetworkContinuationH(TermsResponse owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        label |= Integer.MIN_VALUE; // flag the call as a resumption
        // Calls syncSets again with null as the first argument and this object as the
        // continuation.
        return owner.syncSets(null, this);
    }
}
