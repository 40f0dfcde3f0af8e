package app.country.select;

import app.screens2.AirQualityComposables;
import app.screens2.ScreenBackgrounds;

import app.ui10.InstallationViews;

import app.ui11.SensorValueViews;
import app.ui11.StartCancelButtons;

/**
 * Restart lambda that re-invokes one of several modifier-only composables, chosen by {@code kind}.
 */
public final class ComposeRenderBridge implements DA.n_2 {
    /**
     * A value of 0 to 3 picks a specific composable; any other value renders ScreenBackground.
     */
    public final int kind;
    public final L0.r_2 modifier;
    public final int changed;

    public ComposeRenderBridge(L0.r_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int kind = this.kind;
        y0.p_2 c = (y0.p_2) composerObj;
        Integer flagsValue = (Integer) flagsObj;
        flagsValue.intValue();
        // As in the other bridges, bit 0 is set on changed before d0 so the composable re-runs.
        int flags = y0.d_2.d0(this.changed | 1);
        switch (kind) {
            case 0 ->
                AirQualityComposables.AirQualitySection(modifier, c, flags);
            case 1 ->
                InstallationViews.InstallationView(modifier, c, flags);
            case 2 ->
                SensorValueViews.SensorValue(modifier, c, flags);
            case 3 ->
                StartCancelButtons.StartCancelButton(modifier, c, flags);
            default ->
                ScreenBackgrounds.ScreenBackground(modifier, c, flags);
        }
        return pA.C_2.a;
    }
}
