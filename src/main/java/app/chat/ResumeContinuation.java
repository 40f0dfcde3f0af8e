/*
 * Suspension frame for ChatSuspendFunction.execute: its fields hold that call's saved locals and
 * result, and resuming re-enters execute with this frame.
 */
package app.chat;

import app.auth.network.AuthApiClient;
import app.provisioning.entity.InstructionsRequestEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int mask;
    public Object input;
    public AuthApiClient value;
    public int index;
    public String tag;
    public AuthApiClient key;
    public String name;
    public InstructionsRequestEntity owner;
    public String label;
    public Object result;
    public final ChatSuspendFunction outer;

    public ResumeContinuation(ChatSuspendFunction chatsuspendfunction, ContinuationImpl continuation) {
        super(continuation);
        this.outer = chatsuspendfunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The sign bit tells execute that it is resuming this frame rather than starting a new
        // call; the arguments are read back from the frame, hence the nulls.
        this.mask |= Integer.MIN_VALUE;
        return this.outer.execute(null, null, this);
    }
}
