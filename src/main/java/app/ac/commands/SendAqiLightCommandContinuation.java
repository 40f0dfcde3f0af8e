package app.ac.commands;

import vA.c_2;
import wellbeing.AmbientMode;

/**
 * Holds the applianceId and mode of one suspended sendAqiLightCommand call until it resumes.
 */
public final class SendAqiLightCommandContinuation extends c_2 {
    public final DeviceCommandSender caller;
    public Object result;
    public String applianceId;
    public int label;
    public AmbientMode mode;
    public DeviceCommandSender senderRef;

    public SendAqiLightCommandContinuation(DeviceCommandSender caller, c_2 completion) { super(completion); this.caller = caller; }

    @Override public final Object s(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null arguments are placeholders. The saved mode and applianceId are restored from this
        // continuation.
        return caller.sendAqiLightCommand(null, null, this);
    }
}
