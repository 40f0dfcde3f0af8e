/*
 * Keeps one suspended AcCommandSender.setAcSoundVolume call, with its appliance id and integer
 * volume. It resumes the call by invoking setAcSoundVolume with itself.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetAcSoundVolumeContinuation extends ContinuationImpl {
    public final AcCommandSender caller;
    public Object result;
    public String applianceId;
    public AcCommandSender senderRef;
    public int soundVolume;
    public int label;

    public SetAcSoundVolumeContinuation(AcCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // 0 is a placeholder volume; soundVolume keeps the requested level.
        return caller.setAcSoundVolume(null, 0, this);
    }
}
