package app.ac.commands;

import app.wellbeing.network.DndCommand;
import vA.c_2;

/**
 * Holds the applianceId and command of one suspended setDndMode call across its suspension point.
 */
public final class SetDndModeContinuation extends c_2 {
    public final ApplianceController caller;
    public ApplianceController controllerRef;
    public DndCommand command;
    public Object result;
    public String applianceId;
    public int label;

    public SetDndModeContinuation(ApplianceController caller, c_2 completion) { super(completion); this.caller = caller; }

    @Override public final Object s(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null arguments are placeholders. The saved applianceId and command are read back from
        // here.
        return caller.setDndMode(null, null, this);
    }
}
