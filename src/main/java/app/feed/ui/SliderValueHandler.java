/*
 * Callback that copies a new slider value into a shared MutableFloatState. caseIndex decides how
 * the value is read and whether it is logged. Cases 0 to 2 log it under the CardWithSwitchPage tag
 * before storing it, case 3 reads the current value of an Animatable, and case 4 and the default
 * store a plain Float silently.
 */
package app.feed.ui;

import android.util.Log;

import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderValueHandler implements Function1 {
    public final int caseIndex;
    public final MutableFloatState sliderState;

    public SliderValueHandler(MutableFloatState sliderState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.sliderState = sliderState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.caseIndex) {
            case 0: {
                // The argument must be a Float; any other type fails with ClassCastException
                // before the state changes.
                float newValue = ((Float) p1).floatValue();
                Log.d("CardWithSwitchPage", "new slider value " + newValue);
                this.sliderState.setFloatValue(newValue);
                return Unit.INSTANCE;
            }
            case 1: {
                float newValue = ((Float) p1).floatValue();
                Log.d("CardWithSwitchPage", "new slider value " + newValue);
                this.sliderState.setFloatValue(newValue);
                return Unit.INSTANCE;
            }
            case 2: {
                float newValue = ((Float) p1).floatValue();
                Log.d("CardWithSwitchPage", "new slider value " + newValue);
                this.sliderState.setFloatValue(newValue);
                return Unit.INSTANCE;
            }
            case 3: {
                // Reads the Animatable's value at the moment of the call, so later animation
                // frames need further calls to reach the state.
                float newValue = ((Number) ((androidx.compose.animation.core.Animatable) p1).getValue()).floatValue();
                this.sliderState.setFloatValue(newValue);
                return Unit.INSTANCE;
            }
            case 4: {
                float newValue = ((Float) p1).floatValue();
                this.sliderState.setFloatValue(newValue);
                return Unit.INSTANCE;
            }
            default: {
                float newValue = ((Float) p1).floatValue();
                this.sliderState.setFloatValue(newValue);
                return Unit.INSTANCE;
            }
        }
    }
}
