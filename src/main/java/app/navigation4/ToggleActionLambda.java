/*
 * Three click actions that read or change a Compose MutableState and dispatch events to an
 * ActionViewModel. Variant 0 reads an ApplianceStateChange from the state and sends the mode or
 * fan-speed analytics event for the item. Variant 1 flips a Boolean state and dispatches MuteAc
 * with the new value. Any other variant dispatches Decline and then clears the Boolean state.
 */
package app.navigation4;

import app.actions2.ActionViewModel;
import app.appliance32.MuteAc;
import app.appliance32.SendAnalyticsIfFanSpeedChanged;
import app.appliance32.SendAnalyticsIfModeChanged;
import app.invitation.Decline;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ToggleActionLambda implements Function0 {
    public final int variant;
    /**
     * Holds an ApplianceStateChange in variant 0 and a Boolean otherwise. A null Boolean throws
     * when unboxed in variant 1.
     */
    public final MutableState state;
    public final ActionViewModel eventSink;
    public final String itemId;

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                ApplianceStateChange applianceStateChange = (ApplianceStateChange) this.state.getValue();
                int n = applianceStateChange.ordinal();
                // Ordinal 0 sends the mode event and ordinal 1 the fan-speed event. Any other
                // ordinal dispatches nothing.
                switch (n) {
                    case 0: {
                        this.eventSink.dispatch(new SendAnalyticsIfModeChanged(this.itemId));
                        break;
                    }
                    case 1: {
                        this.eventSink.dispatch(new SendAnalyticsIfFanSpeedChanged(this.itemId));
                        break;
                    }
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState mutableState = this.state;
                mutableState.setValue(!(Boolean) mutableState.getValue());
                // Re-reads the state after writing it, so a state that was false dispatches MuteAc
                // with true.
                boolean muted = (Boolean) mutableState.getValue();
                String string2 = this.itemId;
                MuteAc muteAc = new MuteAc(string2, muted);
                this.eventSink.dispatch(muteAc);
                return Unit.INSTANCE;
            }
            default: {
                String string2 = this.itemId;
                // The Decline event is dispatched before the state is set to false.
                Decline decline = new Decline(string2);
                this.eventSink.dispatch(decline);
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }

    public ToggleActionLambda(ActionViewModel actionViewModel, String string2, MutableState mutableState, int n) {
        this.variant = n;
        this.eventSink = actionViewModel;
        this.itemId = string2;
        this.state = mutableState;
    }
}
