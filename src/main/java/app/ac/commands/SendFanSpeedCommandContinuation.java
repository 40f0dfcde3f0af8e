package app.ac.commands;

import vA.c_2;

/**
 * Holds the applianceId and fanSpeed of one suspended sendFanSpeedCommand call.
 */
public final class SendFanSpeedCommandContinuation extends c_2 {
    public final DeviceCommandSender caller;
    public Object result;
    public String applianceId;
    public DeviceCommandSender senderRef;
    public int fanSpeed;
    public int label;

    public SendFanSpeedCommandContinuation(DeviceCommandSender caller, c_2 completion) { super(completion); this.caller = caller; }

    @Override public final Object s(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null and 0 are placeholders. The saved fanSpeed is restored from this object.
        return caller.sendFanSpeedCommand(null, 0, this);
    }
}
