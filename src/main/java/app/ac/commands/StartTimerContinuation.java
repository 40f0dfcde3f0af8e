package app.ac.commands;

import vA.c_2;

/**
 * Holds the applianceId and duration of one suspended startTimer call.
 */
public final class StartTimerContinuation extends c_2 {
    public final ApplianceCommandSender caller;
    public ApplianceCommandSender senderRef;
    public long duration;
    public Object result;
    public String applianceId;
    public int label;

    public StartTimerContinuation(ApplianceCommandSender caller, c_2 completion) { super(completion); this.caller = caller; }

    @Override public final Object s(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null and 0L are placeholders. The saved duration replaces them when startTimer resumes.
        return caller.startTimer(null, 0L, this);
    }
}
