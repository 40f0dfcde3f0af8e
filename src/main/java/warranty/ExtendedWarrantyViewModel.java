/*
 * The view model behind the extended warranty screen. Its initial UI state combines a status, a
 * feature-flag snapshot and localized strings. It keeps the use case, flow view model, source and
 * label resolver it is given, and signals the screen through openLandingPage. Every string it
 * holds is resolved during construction.
 */
package warranty;

import app.api.Keys;
import checkout.StatefulViewModel;
import app.config8.Dispatcher;
import app.connectivity2.FeatureFlag;
import app.connectivity2.FeatureToggleManager;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import device.ExtendedWarrantySource;
import app.viewmodel2.FlowViewModel;

import com.ixretra.oneapp.common.warranty.domain.usecase.GetExtendedWarrantyConfigUseCase;

import org.koin.java.KoinJavaComponent;

public final class ExtendedWarrantyViewModel extends StatefulViewModel {
    public String errorMessage;
    public final ExtendedWarrantySource extendedWarrantySource;
    public final FlowViewModel flowViewModel;
    public final GetExtendedWarrantyConfigUseCase getExtendedWarrantyConfigUseCase;
    public final LabelResolver labelResolver;
    public final String somethingWentWrongTitle;
    /** True once the landing page of the extended warranty is to be opened; the screen opens it and sets it back. */
    public final kotlinx.coroutines.flow.MutableStateFlow<Boolean> openLandingPage = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public ExtendedWarrantyViewModel(Dispatcher dispatcher, GetExtendedWarrantyConfigUseCase getExtendedWarrantyConfigUseCase, FlowViewModel flowViewModel, ExtendedWarrantySource extendedWarrantySource, LabelResolver labelResolver) {
        // Builds the initial UI state. The status is AccountAlertState, and the visibility flag is
        // read once from the Koin-provided FeatureToggleManager. It also takes three localized
        // strings, for the label, the learn-more button and the close alt text. Because the flag
        // is passed as a plain boolean, later flag changes do not alter this state.
        super(new ExtendedWarrantyUiState(AccountAlertState.instance, ((FeatureToggleManager) KoinJavaComponent.get(FeatureToggleManager.class)).getBooleanFeature(FeatureFlag.FLAG_CDI_EXTENDED_WARRANTY_VISIBLE), ResourceStrings.getString2(Keys.keyOf("ExtendedWarranty_Label")), ResourceStrings.getString2(Keys.keyOf("LearnMore_Button")), ResourceStrings.getString2(Keys.keyOf("Alttext_Close"))), dispatcher, 1);
        this.getExtendedWarrantyConfigUseCase = getExtendedWarrantyConfigUseCase;
        this.flowViewModel = flowViewModel;
        this.extendedWarrantySource = extendedWarrantySource;
        this.labelResolver = labelResolver;
        // Resolved once here, so the title keeps the text of the locale that was active at
        // construction.
        this.somethingWentWrongTitle = ResourceStrings.getString2(Keys.keyOf("Error_SomethingWentWrong_Title"));
    }

    /** Asks the screen to open the extended warranty's landing page. */
    public void openExtendedWarrantyLandingPageUrl() {
        openLandingPage.setValue(Boolean.TRUE);
    }
}
