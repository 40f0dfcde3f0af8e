/*
 * Redraws RobotScreenComposables.MeatballMenuScreen with a captured ActionViewModel, NavController
 * and FilterType when Compose calls it with a Composer. Both variants make the same call with the
 * same values, so the output does not depend on the variant.
 */
package app.remote.ui;

import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import app.filter.FilterType;
import app.ui11.RobotScreenComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FilterScreenLambda implements Function2 {
    public final ActionViewModel $filterState;
    public final FilterType $filterType;
    public final int variant;
    public final NavController $onAction;
    public final int $$changed;

    /**
     * The first int is the changed mask and the second is the variant, in the same order
     * ActionLambda and FilterSectionLambda use.
     */
    public FilterScreenLambda(ActionViewModel actionViewModel, NavController navController, FilterType filterType, int i, int i2) {
        this.variant = i2;
        this.$filterState = actionViewModel;
        this.$onAction = navController;
        this.$filterType = filterType;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer $composer = (Composer) obj;
                // The stored mask gets bit 0 set before it is normalized; for example, 0 becomes
                // 1.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                RobotScreenComposables.MeatballMenuScreen(this.$filterState, this.$onAction, this.$filterType, $composer, $changed);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) obj;
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                RobotScreenComposables.MeatballMenuScreen(this.$filterState, this.$onAction, this.$filterType, $composer2, $changed2);
                return Unit.INSTANCE;
        }
    }
}
