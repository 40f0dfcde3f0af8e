package app.feed.ui;

import app.ui10.CheckRowComposables;
import app.ui10.SwitchRowComposables;
import app.ui10.ToggleRowComposables;

/**
 * Recomposition entry that calls one of three row composables with the same captured arguments;
 * caseIndex 2 and above use the check row.
 */
public final class ComposableWrapper implements DA.n_2 {
    public final int caseIndex;
    public final L0.r_2 modifier;
    public final boolean enabled;
    public final String label;
    public final DA.k_2 onClick;
    public final int flags;

    public ComposableWrapper(L0.r_2 modifier, boolean enabled, String label, DA.k_2 onClick, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.caseIndex) {
            case 0: {
                y0.p_2 composer = (y0.p_2) arg1;
                ((Integer) arg2).intValue();
                // Bit 1 is always ORed into the stored flags before d0 is applied, in every case.
                int changedFlags = y0.d_2.d0(this.flags | 1);
                ToggleRowComposables.toggleRow(this.modifier, this.enabled, this.label, this.onClick, composer, changedFlags);
                return pA.C_2.a;
            }
            case 1: {
                y0.p_2 composer = (y0.p_2) arg1;
                ((Integer) arg2).intValue();
                int changedFlags = y0.d_2.d0(this.flags | 1);
                SwitchRowComposables.switchRow(this.modifier, this.enabled, this.label, this.onClick, composer, changedFlags);
                return pA.C_2.a;
            }
            default: {
                y0.p_2 composer = (y0.p_2) arg1;
                ((Integer) arg2).intValue();
                int changedFlags = y0.d_2.d0(this.flags | 1);
                CheckRowComposables.checkRow(this.modifier, this.enabled, this.label, this.onClick, composer, changedFlags);
                return pA.C_2.a;
            }
        }
    }
}
