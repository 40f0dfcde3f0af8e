/*
 * Function0 that acts on one MutableState, chosen by kind. Most kinds write a fixed Boolean or
 * invert the current one, kinds 1, 2 and 4 route the write through
 * ApplianceScreens3.setBooleanState, and kinds 16 and 24 instead read a view state and return a
 * count. Any kind outside 0 to 28 writes null.
 */
package app.callbacks;

import app.screens2.ApplianceScreens3;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import app.expert.tips.ExpertTipViewState;

import app.care.cleaning.CarePagerGuideViewState;

// Callback that updates or reads a single state; kind selects the variant.
public final class SetBooleanAction implements Function0 {

    /**
     * Selects the branch, and the state's value type must fit it: Boolean for the write and toggle
     * kinds, ExpertTipViewState for 16, CarePagerGuideViewState for 24.
     */
    public final int kind;
    public final MutableState state;

    public SetBooleanAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }

            case 1: {
                // Kinds 1 and 2 behave alike, clearing the value through setBooleanState; kind 4
                // sets it true the same way.
                ApplianceScreens3.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            }

            case 2: {
                ApplianceScreens3.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            }

            case 3: {
                // Kinds that write TRUE directly: 3, 6, 7, 12, 14, 23 and 28; kinds that write
                // FALSE: 0, 5, 8, 9, 10, 11, 13, 21, 22 and 26.
                Boolean v = Boolean.TRUE;
                this.state.setValue(v);
                return Unit.INSTANCE;
            }

            case 4: {
                ApplianceScreens3.setBooleanState(this.state, true);
                return Unit.INSTANCE;
            }

            case 5: {
                Boolean v = Boolean.FALSE;
                this.state.setValue(v);
                return Unit.INSTANCE;
            }

            case 6: {
                Boolean v = Boolean.TRUE;
                this.state.setValue(v);
                return Unit.INSTANCE;
            }

            case 7: {
                Boolean v = Boolean.TRUE;
                this.state.setValue(v);
                return Unit.INSTANCE;
            }

            case 8: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }

            case 9: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }

            case 10: {
                Boolean v = Boolean.FALSE;
                this.state.setValue(v);
                return Unit.INSTANCE;
            }

            case 11: {
                Boolean v = Boolean.FALSE;
                this.state.setValue(v);
                return Unit.INSTANCE;
            }

            case 12: {
                Boolean v = Boolean.TRUE;
                this.state.setValue(v);
                return Unit.INSTANCE;
            }

            case 13: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }

            case 14: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }

            case 15: {
                MutableState state = this.state;
                // Unboxes the current value, so a null state throws NullPointerException; true
                // becomes false and false becomes true. Kinds 17 to 20, 25 and 27 toggle the same
                // way.
                final boolean current = (Boolean) state.getValue();
                state.setValue(!current);
                return Unit.INSTANCE;
            }

            case 16: {
                // Returns the interstitial count as a boxed Integer instead of Unit, so the caller
                // must treat the result as a number; an empty list gives 0.
                return ((ExpertTipViewState) this.state.getValue()).getInterstitials().size();
            }

            case 17: {
                MutableState state = this.state;
                state.setValue(!((Boolean) state.getValue()));
                return Unit.INSTANCE;
            }

            case 18: {
                MutableState state = this.state;
                state.setValue(!((Boolean) state.getValue()));
                return Unit.INSTANCE;
            }

            case 19: {
                MutableState state = this.state;
                state.setValue(!((Boolean) state.getValue()));
                return Unit.INSTANCE;
            }

            case 20: {
                MutableState state = this.state;
                state.setValue(!((Boolean) state.getValue()));
                return Unit.INSTANCE;
            }

            case 21: {
                Boolean v = Boolean.FALSE;
                this.state.setValue(v);
                return Unit.INSTANCE;
            }

            case 22: {
                Boolean v = Boolean.FALSE;
                this.state.setValue(v);
                return Unit.INSTANCE;
            }

            case 23: {
                Boolean v = Boolean.TRUE;
                this.state.setValue(v);
                return Unit.INSTANCE;
            }

            case 24: {
                // Returns the item count rather than Unit, read from the view state held at call
                // time.
                return ((CarePagerGuideViewState) this.state.getValue()).getItemCount();
            }

            case 25: {
                MutableState state = this.state;
                final boolean current = (Boolean) state.getValue();
                state.setValue(!current);
                return Unit.INSTANCE;
            }

            case 26: {
                Boolean v = Boolean.FALSE;
                this.state.setValue(v);
                return Unit.INSTANCE;
            }

            case 27: {
                MutableState state = this.state;
                state.setValue(!((Boolean) state.getValue()));
                return Unit.INSTANCE;
            }

            case 28: {
                Boolean v = Boolean.TRUE;
                this.state.setValue(v);
                return Unit.INSTANCE;
            }
        }
        // Reached by any kind not matched above, negatives included; the state is cleared to null,
        // not to false.
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
