package app.remote.ui;

import S2.w_2;
import app.actions2.ActionViewModel;
import app.filter.FilterType;
import app.ui11.RobotScreenComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import y0.d_2;
import y0.p_2;

/**
 * Re-invokes MeatballMenuScreen with the captured arguments. Both variants make the same call, so
 * variant does not change behaviour.
 */
public final class FilterScreenLambda implements Function2 {
    public final ActionViewModel $filterState;
    public final FilterType $filterType;
    public final int variant;
    public final w_2 $onAction;
    public final int $$changed;

    public FilterScreenLambda(ActionViewModel actionViewModel, w_2 navController, FilterType filterType, int i, int i2) {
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
                p_2 $composer = (p_2) obj;
                // Setting bit 0 of the saved changed flags forces the recomposed call to treat its
                // parameters as changed.
                int $changed = d_2.d0(this.$$changed | 1);
                RobotScreenComposables.MeatballMenuScreen(this.$filterState, this.$onAction, this.$filterType, $composer, $changed);
                return Unit.INSTANCE;
            default:
                p_2 $composer2 = (p_2) obj;
                int $changed2 = d_2.d0(this.$$changed | 1);
                RobotScreenComposables.MeatballMenuScreen(this.$filterState, this.$onAction, this.$filterType, $composer2, $changed2);
                return Unit.INSTANCE;
        }
    }
}
