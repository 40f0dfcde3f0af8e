/*
 * Supplies two Compose content callbacks that each draw one large emphasis button with equal
 * horizontal padding, taking the loading flag from the shared MutableState that holds
 * AdvisorState. Kind 0 labels the button from the current appliance's favourite and status checks;
 * any other kind uses the view model's get-started text. Each callback remembers a
 * SwitchActionLambda as its click handler, built with the matching kind 0 or 1, and rebuilds it
 * only when the view model instance changes.
 */
package app.navigation;

import advisor.ui.AdvisorState;
import advisor.ui.CareAdvisorViewModel;
import app.appliance13.ApplianceModel;
import app.button.ButtonSize;
import app.button.ButtonStyle;
import app.connectivity2.LabelResolver;
import app.sync.ui.MelroZaChecksKt;
import kotlin.Unit;
import caldatia.ButtonComposables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.api.Keys;
import theme.AppTheme;
import tokens.AppSpacing;

public final class SaveButtonLambda implements Function2 {
    public final int kind;
    public final CareAdvisorViewModel model;
    /**
     * Read through getValue during composition, so a change to the stored AdvisorState is picked
     * up on the next recomposition.
     */
    public final MutableState uiState;

    public SaveButtonLambda(CareAdvisorViewModel careAdvisorViewModel, MutableState mutableState, int i) {
        this.kind = i;
        this.model = careAdvisorViewModel;
        this.uiState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The low two bits of the changed mask equal 2 only when nothing changed; together
                // with composer.getSkipping() that lets the body be skipped and composer.skipToGroupEnd() mark it as
                // skipped instead of redrawing.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The theme's horizontal padding is applied on both sides, with 0 on the other
                    // two edges.
                    Modifier modifier = adapters.ComposeBridge.padding$default(Modifier.Companion, ((AppSpacing) AppTheme.current.spacing).getHorizontalPadding(), 0.0f, ((AppSpacing) AppTheme.current.spacing).getHorizontalPadding(), 0.0f, 10, null);
                    ButtonStyle buttonStyle = ButtonStyle.EMPHASIS;
                    ButtonSize buttonSize = ButtonSize.LARGE;
                    CareAdvisorViewModel careAdvisorViewModel = this.model;
                    ApplianceModel currentAppliance = careAdvisorViewModel.currentAppliance();
                    LabelResolver labelResolver = careAdvisorViewModel.getStringResolver();
                    // Shows the Button_Apply label only when an appliance is present, marked
                    // favourite, and isReadyOrIdle reports true for its status; a null appliance
                    // or any failed check falls back to SaveFavorite_CTA.
                    String label = (currentAppliance != null && currentAppliance.isFavorite() && MelroZaChecksKt.isReadyOrIdle(currentAppliance.getStatus2())) ? labelResolver.getString(Keys.INSTANCE.keyOf("Button_Apply")) : labelResolver.getString(Keys.INSTANCE.keyOf("SaveFavorite_CTA"));
                    AdvisorState advisorState = (AdvisorState) this.uiState.getValue();
                    boolean isLoading = advisorState.isLoading;
                    // The remembered click handler lives in its own replace group; the start and
                    // end calls must stay paired, or the composer's group structure no longer
                    // matches.
                    composer.startReplaceGroup(1686997315);
                    boolean changed = composer.changedInstance(careAdvisorViewModel);
                    Object remembered = composer.rememberedValue();
                    // A new SwitchActionLambda is built on first composition, while the slot is
                    // still empty, or when changedInstance reports a different view model;
                    // otherwise the stored one is reused, so Button gets the same Function0 each
                    // time.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SwitchActionLambda(careAdvisorViewModel, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    ButtonComposables.Button(modifier, label, null, false, buttonStyle, buttonSize, isLoading, false, (Function0) remembered, composer, 221184, 140);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Any kind other than 0 lands here, using the get-started text and a handler built
            // with kind 1.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    Modifier modifier2 = adapters.ComposeBridge.padding$default(Modifier.Companion, ((AppSpacing) AppTheme.current.spacing).getHorizontalPadding(), 0.0f, ((AppSpacing) AppTheme.current.spacing).getHorizontalPadding(), 0.0f, 10, null);
                    ButtonStyle buttonStyle2 = ButtonStyle.EMPHASIS;
                    ButtonSize buttonSize2 = ButtonSize.LARGE;
                    CareAdvisorViewModel careAdvisorViewModel2 = this.model;
                    AdvisorState advisorState2 = (AdvisorState) this.uiState.getValue();
                    // This group wraps only the isLoading read; it keeps its own key and must stay
                    // balanced like the group after it.
                    composer2.startReplaceGroup(-1057404339);
                    boolean isLoading2 = advisorState2.isLoading;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(1905866424);
                    boolean changed2 = composer2.changedInstance(careAdvisorViewModel2);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new SwitchActionLambda(careAdvisorViewModel2, 1);
                        composer2.updateRememberedValue(remembered2);
                    }
                    composer2.endReplaceGroup();
                    ButtonComposables.Button(modifier2, careAdvisorViewModel2.getGetStartedText(), null, false, buttonStyle2, buttonSize2, isLoading2, false, (Function0) remembered2, composer2, 221184, 140);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
