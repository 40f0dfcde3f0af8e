package app.ac.commands;

import vA.c_2;
import wellbeing.WellbeingDehumidifier;

/**
 * Holds the dehumidifier and targetHumidity of one suspended sendTargetHumidity call.
 */
public final class SendTargetHumidityContinuation extends c_2 {
    public final ApplianceCommandSender caller;
    public ApplianceCommandSender senderRef;
    public int targetHumidity;
    public Object result;
    public WellbeingDehumidifier dehumidifier;
    public int label;

    public SendTargetHumidityContinuation(ApplianceCommandSender caller, c_2 completion) { super(completion); this.caller = caller; }

    @Override public final Object s(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null and 0 are placeholders. The saved targetHumidity is used, so 0 here never reaches
        // the device through this path.
        return caller.sendTargetHumidity(null, 0, this);
    }
}
