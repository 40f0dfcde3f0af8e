/*
 * Holds the resume state of a suspended TermsResponse.writeChannel call: the owner, the resumption
 * input, a value, a name, a RoutineListState and the Ktor ByteWriteChannel being written, plus a
 * label word.
 */
package app.image;

import io.ktor.utils.io.ByteWriteChannel;

import routines.RoutineListState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of the suspending TermsResponse.writeChannel.
public final class NetworkContinuationM extends ContinuationImpl {
    public Object input;
    public Object value;
    public String name;
    public RoutineListState routine;
    public ByteWriteChannel channel;
    public final TermsResponse owner;
    public int label;

    public NetworkContinuationM(TermsResponse owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        label |= Integer.MIN_VALUE; // flag the call as a resumption
        // Resumes through the static writeChannel with the owner, two null arguments and this
        // object as the continuation.
        return TermsResponse.writeChannel(owner, null, null, this);
    }
}
