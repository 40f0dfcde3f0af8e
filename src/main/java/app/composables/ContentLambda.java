package app.composables;

import DA.a_2;
import DA.k_2;
import DA.n_2;

import app.zallemex.WelveViaSuggestedSettingsViewState;

import app.ui11.WelveViaKt;

import pA.C_2;

import y0.d_2;
import y0.p_2;

/**
 * Two-argument callback that forwards its captured state and callbacks to one suggested-settings
 * composable chosen by mode. Mode 0 renders the content, 1 the dialog, and any other value the
 * sheet.
 */
public final class ContentLambda implements n_2 {
    // Selects which suggested-settings composable is rendered.
    public final int mode;
    public final WelveViaSuggestedSettingsViewState state;
    public final a_2 onDismiss;
    public final k_2 onChange;
    public final k_2 onSelect;
    public final int flags;

    public ContentLambda(WelveViaSuggestedSettingsViewState state, a_2 onDismiss, k_2 onChange, k_2 onSelect, int flags, int mode) {
        this.mode = mode;
        this.state = state;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        // Every branch casts the first argument to the composer and reads the second only as an
        // Integer, so a non-Integer second argument throws ClassCastException before anything
        // renders.
        switch (this.mode) {
            case 0:
                p_2 composer = (p_2) a1;
                ((Integer) a2).intValue();
                // The low bit is always forced on in the captured flags before they are passed
                // through d0, so the callee gets the captured flags with bit 0 set rather than the
                // caller's value.
                int changed = d_2.d0(this.flags | 1);
                WelveViaKt.SuggestedSettingsContent(this.state, this.onDismiss, this.onChange, this.onSelect, composer, changed);
                return C_2.a;
            case 1:
                p_2 composer2 = (p_2) a1;
                ((Integer) a2).intValue();
                int changed2 = d_2.d0(this.flags | 1);
                WelveViaKt.SuggestedSettingsDialog(this.state, this.onDismiss, this.onChange, this.onSelect, composer2, changed2);
                return C_2.a;
            // Any mode other than 0 or 1 falls through to the sheet, so an unknown mode still
            // renders something instead of failing.
            default:
                p_2 composer3 = (p_2) a1;
                ((Integer) a2).intValue();
                int changed3 = d_2.d0(this.flags | 1);
                WelveViaKt.SuggestedSettingsSheet(this.state, this.onDismiss, this.onChange, this.onSelect, composer3, changed3);
                return C_2.a;
        }
    }
}
