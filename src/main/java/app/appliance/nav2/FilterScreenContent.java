/*
 * Recomposes one of two turn-off dialogs as a composer-plus-flags function, so that it can be run
 * again with the captured title, hood view model and filter config. Kind 0 shows
 * TurnOffApplianceDialog with the config's view state. Any other kind shows turnOffDialog with the
 * config's hood state.
 */
package app.appliance.nav2;

import kotlin.jvm.functions.Function2;

import app.dispatch.FilterConfig;
import app.dispatch.HoodViewModel;

import kotlin.Unit;

import app.ui11.ApplianceSheetsKt;
import app.ui11.DeviceViewHelpers;

import androidx.compose.runtime.Composer;

public final class FilterScreenContent implements Function2 {
    public final HoodViewModel state;
    public final FilterConfig config;
    public final String title;
    /**
     * The change flags from the first call, reused on each recomposition.
     */
    public final int changed;
    public final int kind;

    public FilterScreenContent(String title, HoodViewModel state, FilterConfig config, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.state = state;
        this.config = config;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int kind = this.kind;
        Composer p0 = (Composer) composer;
        switch (kind) {
            case 0:
                {
                    // Bit 0 is set on the saved flags before they are passed on. For example,
                    // saved flags of 6 go in as 7, and 7 stays 7.
                    int p1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ApplianceSheetsKt.TurnOffApplianceDialog(title, state, config.toViewState(), p0, p1);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int p1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    DeviceViewHelpers.turnOffDialog(title, state, config.toHoodState(), p0, p1);
                    return Unit.INSTANCE;
                }
        }
    }
}
