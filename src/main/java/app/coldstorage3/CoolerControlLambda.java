/*
 * Compose restart lambda for FridgeSettingsSheet. It keeps all five arguments and the changed
 * flags of the first call, and on each restart calls the sheet again with the composer it is
 * given.
 */
package app.coldstorage3;

import app.actions2.ActionViewModel;
import app.ui10.BottomSheetType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.snackbar.SnackbarController;

import app.ui11.ApplianceSheetsKt;

/**
 * Restart lambda that re-invokes ApplianceSheetsKt.FridgeSettingsSheet with updated changed flags.
 */
public final class CoolerControlLambda implements Function2 {
    public final int kind;
    public final ActionViewModel cooler;
    public final BottomSheetType cavityType;
    public final boolean enabled;
    public final SnackbarController action;
    public final Function1 callback;
    /**
     * Changed flags of the first call; 1 is ORed in before they are passed on.
     */
    public final int $idx;

    public CoolerControlLambda(ActionViewModel cooler, BottomSheetType cavityType, boolean enabled, SnackbarController action, Function1 callback, int i, int i2) {
        this.kind = i2;
        this.cooler = cooler;
        this.cavityType = cavityType;
        this.enabled = enabled;
        this.action = action;
        this.callback = callback;
        this.$idx = i;
    }

    public final Object invoke(Object composer, Object unchanged) {
        // Case 0, case 1 and the default branch make the same call, so every kind value gives the
        // same result.
        switch (this.kind) {
        case 0:
        default: {
            Composer composer2 = (Composer) composer;
            ((Integer) unchanged).intValue();
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$idx | 1);
            ApplianceSheetsKt.FridgeSettingsSheet(this.cooler, this.cavityType, this.enabled, this.action, this.callback, composer2, updateChangedFlags);
            return Unit.INSTANCE;
        }   case 1: 
            Composer composer3 = (Composer) composer;
            ((Integer) unchanged).intValue();
            int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$idx | 1);
            ApplianceSheetsKt.FridgeSettingsSheet(this.cooler, this.cavityType, this.enabled, this.action, this.callback, composer3, updateChangedFlags2);
            return Unit.INSTANCE;
        }
    }
}
