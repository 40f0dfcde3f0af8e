package app.composables;

import DA.a_2;
import DA.k_2;
import DA.n_2;

import app.zallemex.WelveViaSuggestedSettingsViewState;

import app.ui11.WelveViaKt;

import java.util.List;

import pA.C_2;

import y0.p_2;

/**
 * Renders the suggested-settings list using the captured flags as the selected id, with no label
 * resolver.
 */
public final class DefaultContentLambda implements n_2 {
    public final WelveViaSuggestedSettingsViewState state;
    public final List items;
    public final int flags;
    public final a_2 onClick;
    public final k_2 onValue;
    public final k_2 onToggle;

    public DefaultContentLambda(WelveViaSuggestedSettingsViewState state, List items, int flags, a_2 onClick, k_2 onValue, k_2 onToggle) {
        this.state = state;
        this.items = items;
        this.flags = flags;
        this.onClick = onClick;
        this.onValue = onValue;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        p_2 composer = (p_2) a1;
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((((Number) a2).intValue() & 3) == 2 && composer.A()) {
            composer.N();
        } else {
            // The int is autoboxed, so the list always receives a non-null selected value.
            Integer selected = this.flags;
            // The trailing 0 and 64 are the changed and default masks; the 64 lets the null label
            // resolver fall back to its default.
            WelveViaKt.SuggestedSettingsList(this.state, this.items, selected, this.onClick, this.onValue, this.onToggle, null, composer, 0, 64);
        }
        return C_2.a;
    }
}
