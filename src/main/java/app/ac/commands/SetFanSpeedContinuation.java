package app.ac.commands;

import app.capabilities2.WellbeingAc;
import vA.c_2;
import wellbeing.MelroZa;

/**
 * Holds the status and wellbeingAc of one suspended setFanSpeed call so they outlive the
 * suspension point.
 */
public final class SetFanSpeedContinuation extends c_2 {
    public final AcCommandSender caller;
    public Object result;
    public MelroZa status;
    public WellbeingAc wellbeingAc;
    public AcCommandSender senderRef;
    public int label;

    public SetFanSpeedContinuation(AcCommandSender caller, c_2 completion) { super(completion); this.caller = caller; }

    @Override public final Object s(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null arguments are placeholders. The saved status and wellbeingAc are read back from
        // this object.
        return caller.setFanSpeed(null, null, this);
    }
}
