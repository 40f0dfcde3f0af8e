package app.hood.ui;

import java.util.List;

import pA.C_2;

import app.screens2.ScreenLayout;

/**
 * Saved arguments for a deferred re-invocation of ScreenLayout.showScreen; the field order must
 * match that method's parameters.
 */
public final class ScreenLambda implements DA.n_2 {

    public final L0.r_2 modifier;

    public final List items;

    public final AccountAlertState shape;

    public final boolean enabled;

    public final L0.c_2 colors;

    public final boolean showLabel;

    public final boolean selected;

    public final float elevation;

    public final boolean active;

    public final DA.k_2 onClick;

    public final DA.a_2 onDismiss;

    /**
     * The first changed-flags word; at invoke time its bit 0 is set before it goes through d0.
     */
    public final int changedFlags;

    /**
     * The second changed-flags word, which goes through d0 unchanged, with no forced bit.
     */
    public final int changedFlags1;

    /**
     * Passed through as given, without d0.
     */
    public final int defaultFlags;

    public ScreenLambda(L0.r_2 modifier, List items, AccountAlertState shape, boolean enabled, L0.c_2 colors, boolean showLabel, boolean selected, float elevation, boolean active, DA.k_2 onClick, DA.a_2 onDismiss, int changedFlags, int changedFlags1, int defaultFlags) {
        this.modifier = modifier;
        this.items = items;
        this.shape = shape;
        this.enabled = enabled;
        this.colors = colors;
        this.showLabel = showLabel;
        this.selected = selected;
        this.elevation = elevation;
        this.active = active;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        y0.p_2 $composer = (y0.p_2) param1;
        ((Integer) param2).getClass();
        int changedFlags = y0.d_2.d0(this.changedFlags | 1);
        int changedFlags2 = y0.d_2.d0(this.changedFlags1);
        DA.a_2 onDismiss = this.onDismiss;
        int defaultFlags = this.defaultFlags;
        ScreenLayout.showScreen(modifier, items, shape, enabled, colors, showLabel, selected, elevation, active, onClick, onDismiss, $composer, changedFlags, changedFlags2, defaultFlags);
        return C_2.a;
    }
}
