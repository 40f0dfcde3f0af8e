package app.common.model;

import pA.Unit;

import app.ui10.TopNavBarKt;

/**
 * Stores backButton's arguments so that backButton can be called again later through a
 * two-argument lambda invocation.
 */
public final class SettingsRowLambda implements DA.Function2 {
    public final boolean enabled;
    public final int level;
    public final long duration;
    public final DA.a_2 onClick;
    public final int bits;

    public SettingsRowLambda(boolean enabled, int level, long duration, DA.a_2 onClick, int bits) {
        this.enabled = enabled;
        this.level = level;
        this.duration = duration;
        this.onClick = onClick;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        y0.p_2 composer = (y0.p_2) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 is forced on before d0 adjusts the flags.
        int changed = y0.d_2.d0(bits | 1);
        long duration = this.duration;
        DA.a_2 onClick = this.onClick;
        TopNavBarKt.backButton(enabled, level, duration, onClick, composer, changed);
        return Unit.a;
    }
}
