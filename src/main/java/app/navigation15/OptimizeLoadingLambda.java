/*
 * Compose lambda for the recipe optimizer settings screen, whose branch is fixed by the
 * constructor used. Mode 0 shows the settings actions only once the view state is neither loading
 * nor in error. The other mode picks among three views: a loading screen with three loading texts,
 * an error view whose click action calls optimizeRecipeSettings on the view model, and the
 * settings content. Both modes read the same captured state, view model and label resolver, and
 * both return Unit.
 */
package app.navigation15;

import app.api.Keys;
import references.ActionDispatcher;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.screens2.NavStateFactory;
import app.screens2.OptimizeSettingsScreens;
import com.google.android.gms.internal.measurement.d1_2;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class OptimizeLoadingLambda
implements Function2 {
    /**
     * Selects the branch in invoke. The (state, model, label) constructor sets 0 and the (state,
     * label, model) constructor sets 1; any value other than 0 takes the default branch.
     */
    public final int mode;
    public final LabelResolver labels;
    public final RecipeOptimizerSettingsViewState state;
    public final RecipeOptimizerViewModel viewModel;

    public OptimizeLoadingLambda(RecipeOptimizerSettingsViewState state, LabelResolver label, RecipeOptimizerViewModel model) {
        this.mode = 1;
        this.state = state;
        this.labels = label;
        this.viewModel = model;
    }

    public OptimizeLoadingLambda(RecipeOptimizerSettingsViewState state, RecipeOptimizerViewModel model, LabelResolver label) {
        this.mode = 0;
        this.state = state;
        this.viewModel = model;
        this.labels = label;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Compose's changed flags. When the low two bits equal 2, the caller reports no relevant
        // change, so a skipping composer skips the body and keeps the last output.
        int $dirty = ((Number)p1).intValue();
        switch (this.mode) {
            case 0: {
                Composer $composer = (Composer)p0;
                if (($dirty & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    RecipeOptimizerSettingsViewState state = this.state;
                    // The actions stay hidden while loading and on error, so they appear only in
                    // the same state in which the other mode shows the content.
                    if (!state.isLoading && !state.isError) {
                        OptimizeSettingsScreens.OptimizeSettingsActions(this.viewModel, state, this.labels, $composer, 0);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer)p0;
                if (($dirty & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    RecipeOptimizerSettingsViewState state = this.state;
                    if (state.isLoading) {
                        // Each branch opens its own replace group with a distinct key, so
                        // switching between loading, error and content replaces the old branch's
                        // slots. Every start is matched by endReplaceGroup before the branch is
                        // left.
                        $composer.startReplaceGroup(-2046603663);
                        // The three texts are looked up from their resource keys on every
                        // recomposition and passed in this order.
                        List tips = CollectionsKt.listOf(new String[]{ResourceStrings.getString2(Keys.keyOf("AnalyzingSettings_LoadingText")),
                                ResourceStrings.getString2(Keys.keyOf("FindingSettings_LoadingText")),
                                ResourceStrings.getString2(Keys.keyOf("CreatingProgram_LoadingText"))});
                        NavStateFactory.LoadingScreen(48, Modifier.Companion, tips, $composer);
                        $composer.endReplaceGroup();
                    } else if (state.isError) {
                        $composer.startReplaceGroup(-2046104532);
                        String title2 = ResourceStrings.getString2(Keys.keyOf("Error_OptimizeFail_Header"));
                        String body = atd.aa.a_2.k("Home_EmptyState_Refresh_Body", $composer, -2144202978);
                        RecipeOptimizerViewModel viewModel = this.viewModel;
                        boolean invalid = $composer.changedInstance(viewModel);
                        // The Empty sentinel marks a slot never written, so the first composition
                        // always builds the action.
                        Object it = $composer.rememberedValue();
                        // remembered reference to optimizeRecipeSettings(), recreated when the view model changes
                        if (invalid || it == Composer.Companion.getEmpty()) {
                            it = new ActionDispatcher(0, viewModel, RecipeOptimizerViewModel.class, "optimizeRecipeSettings", "optimizeRecipeSettings()Lkotlinx/coroutines/Job;", 8, 23);
                            $composer.updateRememberedValue(it);
                        }
                        // The remembered slot is cast back to Function0, so whatever is stored
                        // there must implement it.
                        Function0 clickAction = (Function0)it;
                        d1_2.b(0xC00, clickAction, null, title2, body, $composer, true);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(-2045682529);
                        LabelResolver content = this.labels;
                        OptimizeSettingsScreens.OptimizeSettingsContent(state, content, $composer, 0);
                        $composer.endReplaceGroup();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
