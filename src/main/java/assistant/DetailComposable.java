/*
 * Composable lambda that draws a screen from a navigation controller and the survey view model. It
 * chooses one of four screen functions by the variant fixed at construction: 0, 1 and 2 each name
 * one, and any other value calls renderScreen. The changed argument given at call time is only
 * unboxed; each branch passes on the stored flags instead.
 */
package assistant;

import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

import kotlin.Unit;

import app.ui10.AppScreens;

import app.ui11.FeedComposables;
import app.ui11.ScreenComposables2;

import app.feedback6.SurveyViewModel;

import feedback.ui.SideSheetOffsetCalculator;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DetailComposable implements Function2 {
    /**
     * Variant selector. For example, 4 or -1 reaches the default branch.
     */
    public final int $r$flags;
    public final NavController navController;
    public final SurveyViewModel viewModel;
    /**
     * Flags captured when the lambda was built. A stored 2 reaches updateChangedFlags as 3.
     */
    public final int changed;

    public DetailComposable(NavController navController, SurveyViewModel surveyViewModel, int changed, int variant) {
        this.$r$flags = variant;
        this.navController = navController;
        this.viewModel = surveyViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        switch (this.$r$flags) {
            case 0: {
                // Bit 1 is forced on before updateChangedFlags; every branch does the same, so changing one
                // means changing all four.
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SideSheetOffsetCalculator.ProgramAssistantSurveyScreen(this.navController, this.viewModel, composer, updated);
                return Unit.INSTANCE;
            }
            case 1: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.ProgramAssistantScreen(this.navController, this.viewModel, composer, updated);
                return Unit.INSTANCE;
            }
            case 2: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenComposables2.NavHostScreen(this.navController, this.viewModel, composer, updated);
                return Unit.INSTANCE;
            }
            default: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FeedComposables.renderScreen(this.navController, this.viewModel, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
