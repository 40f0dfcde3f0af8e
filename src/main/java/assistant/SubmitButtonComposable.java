/*
 * Composable lambda that draws an emphasis-style submit button for the survey, in one of four
 * near-identical variants chosen at construction. Each run reads the survey state: the button is
 * enabled only while the state is not loading, and it shows progress when showProgress is set. The
 * button gets a click action that calls the view model's onSubmitClick. That action sits in the
 * composition's remembered slot, so it is rebuilt only on first composition or when the view model
 * instance changes.
 */
package assistant;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.api.Keys;
import app.assist.ActionDispatcher;
import app.button.ButtonStyle;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.feedback6.SurveyState;
import app.feedback6.SurveyViewModel;
import app.ui11.EmptyCardComposables;

import kotlin.Unit;

import reflect.Declaration;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

public final class SubmitButtonComposable implements Function2 {
    /**
     * Variant selector: 0, 1 and 2 pick their own branch, and any other value picks the default.
     * The branches differ only in their replace-group key and in the last argument given to
     * ActionDispatcher.
     */
    public final int $r$flags;
    /**
     * Read during composition, so under Compose snapshot tracking a new SurveyState value makes
     * this lambda run again with fresh isLoading and showProgress.
     */
    public final MutableState stateFlow;
    public final SurveyViewModel viewModel;

    public SubmitButtonComposable(int variant, LabelResolver labelResolver, MutableState mutableState, SurveyViewModel surveyViewModel) {
        this.$r$flags = variant;
        this.viewModel = surveyViewModel;
        this.stateFlow = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        Composer composer2;
        Composer composer3;
        Composer composer4;
        switch (this.$r$flags) {
            case 0:
                composer4 = (Composer) composerArg;
                // When the low two bits of the changed argument equal 2, the caller reports no
                // change. If the composer also allows skipping, the previous button is kept and
                // the body does not run. Example: 6 gives 6 & 3 = 2 and may skip; 7 gives 3 and
                // always runs.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // The label is looked up by its resource key on every run that is not skipped.
                    String label = ResourceStrings.getString2(Keys.keyOf("Submit_Button"));
                    boolean enabled = !((SurveyState) this.stateFlow.getValue()).isLoading;
                    ButtonStyle buttonStyle = ButtonStyle.EMPHASIS;
                    boolean showProgress = ((SurveyState) this.stateFlow.getValue()).showProgress;
                    // startReplaceGroup and endReplaceGroup must stay paired; the remembered click
                    // action is stored inside this group.
                    composer4.startReplaceGroup(349053043);
                    // Compares this view model with the one recorded at the last composition. A
                    // different instance forces a new action bound to it, so clicks never reach a
                    // stale view model.
                    boolean viewModelChanged = composer4.changedInstance(this.viewModel);
                    Object onClick = composer4.rememberedValue();
                    // getEmpty marks a slot that has never been written, as on the first
                    // composition.
                    if (viewModelChanged || onClick == Composer.Companion.getEmpty()) {
                        SurveyViewModel surveyViewModel = this.viewModel;
                        // Wraps a reference to onSubmitClick on this view model, identified by its
                        // name and JVM descriptor.
                        onClick = new ActionDispatcher(0, surveyViewModel, SurveyViewModel.class, "onSubmitClick", "onSubmitClick()V", 0, 6);
                        composer4.updateRememberedValue(onClick);
                    }
                    composer4.endReplaceGroup();
                    // The action is cast through Declaration to Function0, so Button can call it
                    // as a no-argument callback.
                    EmptyCardComposables.Button(null, label, null, false, buttonStyle, null, showProgress, enabled, (Function0) (Declaration) onClick, composer4, 24576, 45);
                }
                return Unit.INSTANCE;
            case 1:
                composer3 = (Composer) composerArg;
                // Same skip test as variant 0.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    String label2 = ResourceStrings.getString2(Keys.keyOf("Submit_Button"));
                    boolean enabled2 = !((SurveyState) this.stateFlow.getValue()).isLoading;
                    ButtonStyle buttonStyle2 = ButtonStyle.EMPHASIS;
                    boolean showProgress2 = ((SurveyState) this.stateFlow.getValue()).showProgress;
                    // Variant 1 repeats variant 0 with its own group key and dispatcher argument.
                    // A change to shared behaviour has to be made in all four branches.
                    composer3.startReplaceGroup(246616367);
                    boolean viewModelChanged2 = composer3.changedInstance(this.viewModel);
                    Object onClick2 = composer3.rememberedValue();
                    if (viewModelChanged2 || onClick2 == Composer.Companion.getEmpty()) {
                        SurveyViewModel surveyViewModel2 = this.viewModel;
                        onClick2 = new ActionDispatcher(0, surveyViewModel2, SurveyViewModel.class, "onSubmitClick", "onSubmitClick()V", 0, 7);
                        composer3.updateRememberedValue(onClick2);
                    }
                    composer3.endReplaceGroup();
                    EmptyCardComposables.Button(null, label2, null, false, buttonStyle2, null, showProgress2, enabled2, (Function0) (Declaration) onClick2, composer3, 24576, 45);
                }
                return Unit.INSTANCE;
            case 2:
                composer2 = (Composer) composerArg;
                // Same skip test as variant 0.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    String label3 = ResourceStrings.getString2(Keys.keyOf("Submit_Button"));
                    boolean enabled3 = !((SurveyState) this.stateFlow.getValue()).isLoading;
                    ButtonStyle buttonStyle3 = ButtonStyle.EMPHASIS;
                    boolean showProgress3 = ((SurveyState) this.stateFlow.getValue()).showProgress;
                    // Variant 2 repeats variant 0 with its own group key and dispatcher argument.
                    composer2.startReplaceGroup(1226710367);
                    boolean viewModelChanged3 = composer2.changedInstance(this.viewModel);
                    Object onClick3 = composer2.rememberedValue();
                    if (viewModelChanged3 || onClick3 == Composer.Companion.getEmpty()) {
                        SurveyViewModel surveyViewModel3 = this.viewModel;
                        onClick3 = new ActionDispatcher(0, surveyViewModel3, SurveyViewModel.class, "onSubmitClick", "onSubmitClick()V", 0, 8);
                        composer2.updateRememberedValue(onClick3);
                    }
                    composer2.endReplaceGroup();
                    EmptyCardComposables.Button(null, label3, null, false, buttonStyle3, null, showProgress3, enabled3, (Function0) (Declaration) onClick3, composer2, 24576, 45);
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerArg;
                // Same skip test as variant 0.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String label4 = ResourceStrings.getString2(Keys.keyOf("Submit_Button"));
                    boolean enabled4 = !((SurveyState) this.stateFlow.getValue()).isLoading;
                    ButtonStyle buttonStyle4 = ButtonStyle.EMPHASIS;
                    boolean showProgress4 = ((SurveyState) this.stateFlow.getValue()).showProgress;
                    // The default variant repeats variant 0 with its own group key and dispatcher
                    // argument.
                    composer.startReplaceGroup(-832141508);
                    boolean viewModelChanged4 = composer.changedInstance(this.viewModel);
                    Object onClick4 = composer.rememberedValue();
                    if (viewModelChanged4 || onClick4 == Composer.Companion.getEmpty()) {
                        SurveyViewModel surveyViewModel4 = this.viewModel;
                        onClick4 = new ActionDispatcher(0, surveyViewModel4, SurveyViewModel.class, "onSubmitClick", "onSubmitClick()V", 0, 9);
                        composer.updateRememberedValue(onClick4);
                    }
                    composer.endReplaceGroup();
                    EmptyCardComposables.Button(null, label4, null, false, buttonStyle4, null, showProgress4, enabled4, (Function0) (Declaration) onClick4, composer, 24576, 45);
                }
                return Unit.INSTANCE;
        }
    }
}
