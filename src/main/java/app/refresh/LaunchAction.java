package app.refresh;

import DA.Function0;
import Jb.ActionViewModel;
import XB.C_2;
import pA.Unit;
import app.refresh2.ActionHandler;
import y0.MutableState;

/**
 * Zero-argument callback whose constructor choice fixes kind: channel before state gives 0 (name
 * event), state before channel gives 1 (flag event).
 */
public final class LaunchAction implements Function0 {
    public final ActionHandler scope;
    public final MutableState state;
    public final ActionViewModel channel;
    public final int kind;

    public LaunchAction(ActionHandler actionHandler, ActionViewModel actionViewModel, MutableState mutableState) {
        this.kind = 0;
        this.scope = actionHandler;
        this.channel = actionViewModel;
        this.state = mutableState;
    }

    /**
     * Only the argument order tells the two constructors apart; swapping the arguments at a call
     * site silently changes the action launched.
     */
    public LaunchAction(ActionHandler actionHandler, MutableState mutableState, ActionViewModel actionViewModel) {
        this.kind = 1;
        this.scope = actionHandler;
        this.state = mutableState;
        this.channel = actionViewModel;
    }

    @Override // DA.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                C_2.z(this.scope, null, null, new SendNameEvent(this.channel, null, this.state), 3);
                return Unit.INSTANCE;
            default:
                C_2.z(this.scope, null, null, new SendFlagEvent(this.channel, null, this.state), 3);
                return Unit.INSTANCE;
        }
    }
}
