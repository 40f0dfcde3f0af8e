package ui.button;

import DA.a_2;
import DA.n_2;
import L0.r_2;
import app.ui10.AirPurifierComponentsKt;
import pA.C_2;
import y0.d_2;
import y0.p_2;

/**
 * Recompose lambda that calls AirPurifierComponentsKt.themedButton again with the captured
 * arguments.
 */
public final class ThemedContentLambda implements n_2 {
    public final r_2 modifier;
    public final String label;
    public final int icon;
    public final ThemeVariant variant;
    public final boolean enabled;
    public final boolean visible;
    public final float weight;
    public final a_2 content;
    public final int changed;

    public ThemedContentLambda(r_2 modifier, String label, int icon, ThemeVariant variant, boolean enabled, boolean visible, float weight, a_2 content, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.icon = icon;
        this.variant = variant;
        this.enabled = enabled;
        this.visible = visible;
        this.weight = weight;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 $composer = (p_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on in the captured flags before d_2.d0 turns them into the dirty mask
        // passed to the call.
        int $dirty = d_2.d0(changed | 1);
        float weight = this.weight;
        a_2 content = this.content;
        AirPurifierComponentsKt.themedButton(
            modifier, label, icon, variant, enabled,
            visible, weight, content, $composer, $dirty
        );
        return C_2.a;
    }
}
