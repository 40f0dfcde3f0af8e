package app.feed10;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import app.screens2.ScheduleScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambda of the add-event screen (kind 3), in the shape app/screens2/ScheduleScreens.kt
 * builds it (beside {@link ScreenContentLambda}, the routines' appliance choice):
 * recomposes ScheduleScreens.AddEventScreen with the view model it resolved.
 */
public final class ScreenContentLambda3 implements Function2<Composer, Integer, Unit> {
    private final NavController navController;
    private final ActionViewModel viewModel;
    private final int changed;
    private final int kind;

    public ScreenContentLambda3(NavController navController, ActionViewModel viewModel, int changed, int kind) {
        this.navController = navController;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        switch (kind) {
            case 3:
            default:
                ScheduleScreens.INSTANCE.AddEventScreen(RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        viewModel, navController, composer);
                return Unit.INSTANCE;
        }
    }
}
