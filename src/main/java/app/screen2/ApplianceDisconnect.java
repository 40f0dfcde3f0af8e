/*
 * Acts as a no-argument callback whose behaviour is fixed by the kind passed to the constructor,
 * with the MutableState it writes to supplied alongside it. Each invoke switches on kind and makes
 * exactly one write. Kinds 0 and 1 call TaskScreens.updateFlag with false, several kinds invert
 * the stored Boolean, and others store a constant TRUE or FALSE. Kind 7 rebuilds a
 * RinseAidLevelContainer. Every branch returns Unit.INSTANCE, so callers get no signal of which
 * path ran.
 */
package app.screen2;

import Oh.ApplianceSelectOption;

import app.elneto.RinseAidLevelContainer;

import kotlin.Unit;

import app.screens2.ScreenStateHelpers;
import app.screens2.TaskScreens;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

// One click handler for several screens; kind selects how the boolean state is updated.
public final class ApplianceDisconnect implements Function0 {

    /**
     * Set once at construction and never changed; values 0 to 24 each have their own branch, and
     * any other value falls through to default.
     */
    public final int kind;

    /**
     * Holds the value that invoke changes; for most kinds it must contain a Boolean and for kind 7
     * a RinseAidLevelContainer, because invoke casts without checking.
     */
    public final MutableState state;

    public ApplianceDisconnect(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only the rinse aid branch assigns this; if the container has no option it stays null
        // there, so the rebuilt container carries a null option.
        ApplianceSelectOption applianceSelectOption = null;
        switch (this.kind) {
            case 0:
                TaskScreens.updateFlag(this.state, false);
                return Unit.INSTANCE;
            case 1:
                TaskScreens.updateFlag(this.state, false);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState = this.state;
                // Inverts by reading, unboxing and writing back; a null or non-Boolean value
                // throws here, as in the other inverting branches.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 3:
                MutableState mutableState2 = this.state;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                MutableState mutableState3 = this.state;
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 5:
                MutableState mutableState4 = this.state;
                // Unlike the other inverting kinds, this one reads the current value through
                // ScreenStateHelpers.isFlagSet rather than casting getValue directly.
                mutableState4.setValue(Boolean.valueOf(!ScreenStateHelpers.isFlagSet(mutableState4)));
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                // Switches the rinse aid level between its maximum and minimum value.
                MutableState mutableState5 = this.state;
                RinseAidLevelContainer container = (RinseAidLevelContainer) mutableState5.getValue();
                boolean aboveMin = ((RinseAidLevelContainer) mutableState5.getValue()).isAboveMin;
                ApplianceSelectOption option = container.option;
                if (option != null) {
                    // For example, with isAboveMin false the option gets container.max, and with
                    // isAboveMin true it gets container.min.
                    applianceSelectOption = option.withValue(!aboveMin ? container.max : container.min);
                }
                // isEnabled is copied from the old container, so only the option changes.
                mutableState5.setValue(new RinseAidLevelContainer(applianceSelectOption, container.isEnabled));
                return Unit.INSTANCE;
            case 8:
                MutableState mutableState6 = this.state;
                mutableState6.setValue(Boolean.valueOf(!((Boolean) mutableState6.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 9:
                MutableState mutableState7 = this.state;
                mutableState7.setValue(Boolean.valueOf(!((Boolean) mutableState7.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 10:
                MutableState mutableState8 = this.state;
                mutableState8.setValue(Boolean.valueOf(!((Boolean) mutableState8.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                MutableState mutableState9 = this.state;
                mutableState9.setValue(Boolean.valueOf(!((Boolean) mutableState9.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Any kind outside 0 to 24, including a negative one, stores FALSE, the same as kind
            // 24.
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
