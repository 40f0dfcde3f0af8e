package app.ac.commands;

import aircon.GalriRixType;
import aircon.OnOffState;
import vA.c_2;

/**
 * Holds the applianceId, swingType and onOff state of one suspended setSwing call.
 */
public final class SetSwingContinuation extends c_2 {
    public final AcCommandSender caller;
    public Object result;
    public GalriRixType swingType;
    public String applianceId;
    public AcCommandSender senderRef;
    public OnOffState onOff;
    public int label;

    public SetSwingContinuation(AcCommandSender caller, c_2 completion) { super(completion); this.caller = caller; }

    @Override public final Object s(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // All three null arguments are placeholders. The saved swingType and onOff state are used
        // instead.
        return caller.setSwing(null, null, null, this);
    }
}
