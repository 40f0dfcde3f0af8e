package app.settings.binding;

import DA.n_2;

import caldatia.BooleanFeature;
import app.ui11.CheckoutUtils;
import app.ui11.SteamOptionReader;

import pA.C_2;

import y0.d_2;
import y0.p_2;

/**
 * Draws one settings row; mode 0 gives a steam-option row, 1 a boolean-feature row, and any other
 * value a checkout button.
 */
public final class ScreenContent implements n_2 {

    public final String label;
    public final int mode;
    public final int flags;
    public final DA.a_2 content;

    public ScreenContent(final int flags, final int mode, final DA.a_2 content, final String label) {
        this.mode = mode;
        this.label = label;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int mode = this.mode;
        final p_2 composer = (p_2)o;
        ((Integer)o2).intValue();
        switch (mode) {
            case 0:
                // The low bit is set on the stored flags before they are passed on, so each call
                // forwards the caller's flags with bit 0 always on.
                SteamOptionReader.SteamOptionRow(this.label, this.content, composer, d_2.d0(this.flags | 0x1));
                return (Object)C_2.a;
            case 1:
                BooleanFeature.BooleanFeatureRow(this.label, this.content, composer, d_2.d0(this.flags | 0x1));
                return (Object)C_2.a;
            default:
                CheckoutUtils.CheckoutButton(this.label, this.content, composer, d_2.d0(this.flags | 0x1));
                return (Object)C_2.a;
        }
    }
}
