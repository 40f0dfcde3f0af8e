package app.common.model;

import pA.Unit;

import app.ui10.TopNavBarKt;

/**
 * Stores badgedIcon's arguments so that badgedIcon can be called again later through a
 * two-argument lambda invocation.
 */
public final class ItemRowLambda implements DA.Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final Integer badge;
    public final long duration;
    public final DA.a_2 onClick;
    public final String label;
    public final int bits;

    public ItemRowLambda(boolean enabled, boolean selected, Integer badge, long duration, DA.a_2 onClick, String label, int bits) {
        this.enabled = enabled;
        this.selected = selected;
        this.badge = badge;
        this.duration = duration;
        this.onClick = onClick;
        this.label = label;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        y0.p_2 composer = (y0.p_2) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 is forced on before d0 adjusts the flags.
        int changed = y0.d_2.d0(bits | 1);
        DA.a_2 onClick = this.onClick;
        String label = this.label;
        TopNavBarKt.badgedIcon(enabled, selected, badge, duration, onClick, label, composer, changed);
        return Unit.a;
    }
}
