/*
 * Compose restart lambda for EcoModeSheet. It keeps the enabled value and the changed flags of the
 * first call, and on each restart calls the sheet again with the composer it is given.
 */
package app.coldstorage3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import app.ui11.ApplianceSheetsKt;

/**
 * Restart lambda that re-invokes ApplianceSheetsKt.EcoModeSheet with updated changed flags.
 */
public final class CavityToggleLambda implements Function2 {
    public final boolean enabled;
    public final int $idx;

    public CavityToggleLambda(int i, boolean enabled) {
        this.enabled = enabled;
        this.$idx = i;
    }

    /**
     * The second argument is unboxed but its value is not used; a non-Integer argument makes the
     * cast throw.
     */
    public final Object invoke(Object composer, Object unchanged) {
        Composer composer2 = (Composer) composer;
        ((Integer) unchanged).intValue();
        // ORs 1 into the kept flags before passing them through updateChangedFlags.
        ApplianceSheetsKt.EcoModeSheet(this.enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$idx | 1));
        return Unit.INSTANCE;
    }
}
