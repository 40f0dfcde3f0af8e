package app.ac.commands;

import vA.c_2;
import wellbeing.PowerState;

/**
 * Holds the applianceId and powerState of one suspended sendCommand call across its suspension
 * point.
 */
public final class SendCommandContinuation extends c_2 {
    public final DeviceCommandSender caller;
    public Object result;
    public int label;
    public DeviceCommandSender senderRef;
    public String applianceId;
    public PowerState powerState;

    public SendCommandContinuation(DeviceCommandSender caller, c_2 completion) { super(completion); this.caller = caller; }

    @Override public final Object s(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null arguments are placeholders. The resumed call reads the saved powerState from here.
        return caller.sendCommand(null, null, this);
    }
}
