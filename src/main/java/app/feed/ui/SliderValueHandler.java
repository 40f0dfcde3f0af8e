package app.feed.ui;

import android.util.Log;

import y0.Z_2;

/**
 * Writes a slider's new value into sliderState; cases 0 to 2 also log it under the
 * CardWithSwitchPage tag.
 */
public final class SliderValueHandler implements DA.k_2 {
    public final int caseIndex;
    public final Z_2 sliderState;

    public SliderValueHandler(Z_2 sliderState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.sliderState = sliderState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.caseIndex) {
            case 0: {
                float newValue = ((Float) p1).floatValue();
                Log.d("CardWithSwitchPage", "new slider value " + newValue);
                this.sliderState.g(newValue);
                return pA.C_2.a;
            }
            case 1: {
                float newValue = ((Float) p1).floatValue();
                Log.d("CardWithSwitchPage", "new slider value " + newValue);
                this.sliderState.g(newValue);
                return pA.C_2.a;
            }
            case 2: {
                float newValue = ((Float) p1).floatValue();
                Log.d("CardWithSwitchPage", "new slider value " + newValue);
                this.sliderState.g(newValue);
                return pA.C_2.a;
            }
            case 3: {
                // Case 3 receives a wrapper instead of a Float and reads the number out of it with
                // d().
                float newValue = ((Number) ((a0.b_2) p1).d()).floatValue();
                this.sliderState.g(newValue);
                return pA.C_2.a;
            }
            case 4: {
                float newValue = ((Float) p1).floatValue();
                this.sliderState.g(newValue);
                return pA.C_2.a;
            }
            default: {
                // Any caseIndex of 5 or more takes a plain Float without logging it.
                float newValue = ((Float) p1).floatValue();
                this.sliderState.g(newValue);
                return pA.C_2.a;
            }
        }
    }
}
