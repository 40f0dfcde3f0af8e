package ui.button;

import DA.a_2;
import DA.n_2;
import L0.r_2;
import S0.t_2;
import app.ui10.ComposeScreens2;
import pA.C_2;
import y0.d_2;
import y0.p_2;

/**
 * Recompose lambda that calls {@link ComposeScreens2#themedDivider} again with the captured arguments.
 */
public final class ThemedDividerLambda implements n_2 {
    public final r_2 modifier;
    public final int textRes;
    public final boolean enabled;
    public final t_2 color;
    public final boolean visible;
    public final a_2 onClick;
    public final int changed;
    public final int defaults;

    public ThemedDividerLambda(r_2 modifier, int textRes, boolean enabled, t_2 color, boolean visible, a_2 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.textRes = textRes;
        this.enabled = enabled;
        this.color = color;
        this.visible = visible;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The changed argument is only cast to fail fast on a wrong type; its value is never used.
        p_2 c = (p_2) composer;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on in the captured flags; defaults is passed through unchanged so
        // parameters left at default stay at default.
        int flags = d_2.d0(changed | 1);
        t_2 color = this.color;
        a_2 onClick = this.onClick;
        int defaults = this.defaults;
        ComposeScreens2.themedDivider(modifier, textRes, enabled, color, visible, onClick, c, flags, defaults);
        return C_2.a;
    }
}
