package app.country.select;

import app.screens2.AirQualityComposables;

/**
 * Restart lambda that re-invokes a single sensor row with the captured arguments.
 */
public final class SensorRowBridge implements DA.n_2 {
    public final L0.r_2 modifier;
    public final String title;
    public final String subtitle;
    public final long color;
    public final boolean showDivider;
    public final int changed;

    public SensorRowBridge(L0.r_2 modifier, String title, String subtitle, long color, boolean showDivider, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.showDivider = showDivider;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        y0.p_2 c = (y0.p_2) composerObj;
        ((Integer) flagsObj).intValue();
        // Bit 0 is set on changed before d0 so the row re-runs; the other fields are passed
        // unchanged.
        int flags = y0.d_2.d0(changed | 1);
        long color = this.color;
        boolean showDivider = this.showDivider;
        AirQualityComposables.SensorRow(modifier, title, subtitle, color, showDivider, c, flags);
        return pA.C_2.a;
    }
}
