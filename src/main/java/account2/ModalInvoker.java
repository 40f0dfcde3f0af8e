/*
 * Compose restart callback that re-renders one of two onboarding steps with the stored callbacks
 * and view model: mode 0 draws the country selection step, and any other mode draws the permission
 * steps. The composer comes from the first argument; the second is ignored.
 */
package account2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.actions2.ActionViewModel;

import app.navigation12.PermissionScreens;

import app.ui11.CountryStepUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ModalInvoker implements Function2 {
    public final int mode;
    public final Function1 scope;
    public final Function0 action;
    public final ActionViewModel onResult;
    public final int flags;

    public ModalInvoker(Function1 scope, Function0 action, ActionViewModel onResult, int flags, int i) {
        this.mode = i;
        this.scope = scope;
        this.action = action;
        this.onResult = onResult;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0:
                {
                    Composer composer = (Composer) p0;
                    // Setting bit 0 of the changed flags before updateChangedFlags forces the
                    // re-run to recompose instead of skipping, as Compose restart lambdas do.
                    int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    CountryStepUtils.CountrySelectStep(this.scope, this.action, this.onResult, composer, i);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p0;
                    int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // The trailing 0 is passed as-is to renderPermissionSteps; CountrySelectStep
                    // takes no such argument.
                    PermissionScreens.renderPermissionSteps(this.scope, this.action, this.onResult, composer, i2, 0);
                    return Unit.INSTANCE;
                }
        }
    }
}
