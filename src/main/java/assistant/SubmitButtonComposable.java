package assistant;

import DA.n_2;

import app.api.Keys;
import app.assist.ActionDispatcher;
import app.button.ButtonStyle;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.feedback6.SurveyState;
import app.feedback6.SurveyViewModel;
import app.ui11.EmptyCardComposables;

import pA.C_2;

import reflect.Declaration;

import y0.W_2;
import y0.l_2;
import y0.p_2;

/**
 * Submit button body shared by four hosts; the branches differ only in group key and dispatcher
 * tag.
 */
public final class SubmitButtonComposable implements n_2 {
    public final int $r$flags;
    public final W_2 stateFlow;
    public final SurveyViewModel viewModel;

    public SubmitButtonComposable(int variant, LabelResolver labelResolver, W_2 mutableState, SurveyViewModel surveyViewModel) {
        this.$r$flags = variant;
        this.viewModel = surveyViewModel;
        this.stateFlow = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer;
        p_2 composer2;
        p_2 composer3;
        p_2 composer4;
        switch (this.$r$flags) {
            case 0:
                composer4 = (p_2) composerArg;
                // When the changed low bits equal 2 and the composer allows skipping, the body is
                // skipped and the last output is kept.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer4.A()) {
                    composer4.N();
                } else {
                    String label = ResourceStrings.getString2(Keys.keyOf("Submit_Button"));
                    // The button is disabled while loading; state is read at composition, so a
                    // change in state causes recomposition.
                    boolean enabled = !((SurveyState) this.stateFlow.getValue()).isLoading;
                    ButtonStyle buttonStyle = ButtonStyle.EMPHASIS;
                    boolean showProgress = ((SurveyState) this.stateFlow.getValue()).showProgress;
                    // Group keys differ per branch; reusing one key in another branch would mix
                    // the cached click handlers.
                    composer4.T(349053043);
                    boolean viewModelChanged = composer4.i(this.viewModel);
                    Object onClick = composer4.J();
                    // The handler is rebuilt only when the view model changed or nothing is cached
                    // yet; otherwise the remembered one is reused.
                    if (viewModelChanged || onClick == l_2.a) {
                        SurveyViewModel surveyViewModel = this.viewModel;
                        onClick = new ActionDispatcher(0, surveyViewModel, SurveyViewModel.class, "onSubmitClick", "onSubmitClick()V", 0, 6);
                        composer4.d0(onClick);
                    }
                    // Closes the group opened by T; the calls must stay paired.
                    composer4.q(false);
                    // The last two ints are bit masks for the callee's argument handling; they
                    // must match its parameter list.
                    EmptyCardComposables.Button(null, label, null, false, buttonStyle, null, showProgress, enabled, (DA.a_2) (Declaration) onClick, composer4, 24576, 45);
                }
                return C_2.a;
            case 1:
                composer3 = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.A()) {
                    composer3.N();
                } else {
                    String label2 = ResourceStrings.getString2(Keys.keyOf("Submit_Button"));
                    boolean enabled2 = !((SurveyState) this.stateFlow.getValue()).isLoading;
                    ButtonStyle buttonStyle2 = ButtonStyle.EMPHASIS;
                    boolean showProgress2 = ((SurveyState) this.stateFlow.getValue()).showProgress;
                    // Branch key, unique among the four.
                    composer3.T(246616367);
                    boolean viewModelChanged2 = composer3.i(this.viewModel);
                    Object onClick2 = composer3.J();
                    if (viewModelChanged2 || onClick2 == l_2.a) {
                        SurveyViewModel surveyViewModel2 = this.viewModel;
                        onClick2 = new ActionDispatcher(0, surveyViewModel2, SurveyViewModel.class, "onSubmitClick", "onSubmitClick()V", 0, 7);
                        composer3.d0(onClick2);
                    }
                    composer3.q(false);
                    EmptyCardComposables.Button(null, label2, null, false, buttonStyle2, null, showProgress2, enabled2, (DA.a_2) (Declaration) onClick2, composer3, 24576, 45);
                }
                return C_2.a;
            case 2:
                composer2 = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.A()) {
                    composer2.N();
                } else {
                    String label3 = ResourceStrings.getString2(Keys.keyOf("Submit_Button"));
                    boolean enabled3 = !((SurveyState) this.stateFlow.getValue()).isLoading;
                    ButtonStyle buttonStyle3 = ButtonStyle.EMPHASIS;
                    boolean showProgress3 = ((SurveyState) this.stateFlow.getValue()).showProgress;
                    // Branch key, unique among the four.
                    composer2.T(1226710367);
                    boolean viewModelChanged3 = composer2.i(this.viewModel);
                    Object onClick3 = composer2.J();
                    if (viewModelChanged3 || onClick3 == l_2.a) {
                        SurveyViewModel surveyViewModel3 = this.viewModel;
                        onClick3 = new ActionDispatcher(0, surveyViewModel3, SurveyViewModel.class, "onSubmitClick", "onSubmitClick()V", 0, 8);
                        composer2.d0(onClick3);
                    }
                    composer2.q(false);
                    EmptyCardComposables.Button(null, label3, null, false, buttonStyle3, null, showProgress3, enabled3, (DA.a_2) (Declaration) onClick3, composer2, 24576, 45);
                }
                return C_2.a;
            default:
                composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                    composer.N();
                } else {
                    String label4 = ResourceStrings.getString2(Keys.keyOf("Submit_Button"));
                    boolean enabled4 = !((SurveyState) this.stateFlow.getValue()).isLoading;
                    ButtonStyle buttonStyle4 = ButtonStyle.EMPHASIS;
                    boolean showProgress4 = ((SurveyState) this.stateFlow.getValue()).showProgress;
                    // Branch key for the default case; all values other than 0 to 2 end here.
                    composer.T(-832141508);
                    boolean viewModelChanged4 = composer.i(this.viewModel);
                    Object onClick4 = composer.J();
                    if (viewModelChanged4 || onClick4 == l_2.a) {
                        SurveyViewModel surveyViewModel4 = this.viewModel;
                        onClick4 = new ActionDispatcher(0, surveyViewModel4, SurveyViewModel.class, "onSubmitClick", "onSubmitClick()V", 0, 9);
                        composer.d0(onClick4);
                    }
                    composer.q(false);
                    EmptyCardComposables.Button(null, label4, null, false, buttonStyle4, null, showProgress4, enabled4, (DA.a_2) (Declaration) onClick4, composer, 24576, 45);
                }
                return C_2.a;
        }
    }
}
