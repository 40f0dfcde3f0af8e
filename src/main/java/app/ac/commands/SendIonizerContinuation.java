package app.ac.commands;

import vA.c_2;

/**
 * Holds the applianceId and enabled flag of one suspended sendIonizer call.
 */
public final class SendIonizerContinuation extends c_2 {
    public final ApplianceCommandSender caller;
    public ApplianceCommandSender senderRef;
    public Object result;
    public boolean enabled;
    public String applianceId;
    public int label;

    public SendIonizerContinuation(ApplianceCommandSender caller, c_2 completion) { super(completion); this.caller = caller; }

    @Override public final Object s(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null and false are placeholders. The saved enabled flag here is used, not this argument.
        return caller.sendIonizer(null, this, false);
    }
}
