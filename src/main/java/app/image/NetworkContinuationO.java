/*
 * Holds the resume state of a suspended TermsResponse.writeStream call: the owner, the resumption
 * input, the BufferedOutputStream being written and a label word whose top bit marks a resumption.
 */
package app.image;

import java.io.BufferedOutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of the suspending TermsResponse.writeStream.
public final class NetworkContinuationO extends ContinuationImpl {
    public Object input;
    public BufferedOutputStream stream;
    public final TermsResponse owner;
    public int label;

    public NetworkContinuationO(TermsResponse owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        label |= Integer.MIN_VALUE; // flag the call as a resumption
        // Calls writeStream again with three null arguments and this object as the continuation.
        return owner.writeStream(null, null, null, this);
    }
}
