/*
 * The view model for warranty details, starting in WarrantyDetailsState. It keeps the details and
 * terms use cases, a time formatter, a label resolver and an extended-warranty source. At
 * construction it captures a visibility flag, the product's model name and serial number from the
 * flow's AppState, and localized extended-warranty strings. Other code reaches the use cases
 * through accessors, and isActive turns false once the view model is cleared.
 */
package warranty;

import app.api.Keys;
import checkout.StatefulViewModel;
import app.config8.Dispatcher;
import app.connectivity2.FeatureFlag;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.care.debugmenu.AppState;
import device.ExtendedWarrantySource;
import app.device.TimeFormatter;
import app.viewmodel2.FlowViewModel;

import com.ixretra.oneapp.common.warranty.domain.usecase.GetWarrantyDetailsUseCase;
import com.ixretra.oneapp.common.warranty.domain.usecase.GetWarrantyTermsAndConditionsUseCase;

public final class WarrantyDetailsViewModel extends StatefulViewModel {
    public final GetWarrantyDetailsUseCase getWarrantyDetailsUseCase;
    public final GetWarrantyTermsAndConditionsUseCase getWarrantyTermsAndConditionsUseCase;
    public final boolean isWarrantyVisible;
    public final LabelResolver labelResolver;
    public final FlowViewModel flowViewModel;
    public final ExtendedWarrantySource extendedWarrantySource;
    public final String extendedWarrantyLabel;
    public final String extendedWarrantyFeedHeading;
    public String extendedWarrantyFeedBody;
    public String productModelName;
    public final String productSerialNumber;
    public final TimeFormatter timeFormatter;
    public String unknownWarrantyDetailsKey;
    public String warrantyDetailsText;

    /** The texts of the warranty details ({@link #labelResolver}), under the name their reducer reads. */
    public final LabelResolver getWarrantyDetailsSource() {
        return this.labelResolver;
    }

    /** Whether the view model is in use: false once it is cleared (app.callback2.WarrantyErrorCoroutine then shows nothing). */
    public boolean isActive = true;

    @Override
    protected void onCleared() {
        // Cleared before super.onCleared() runs, so anything that checks the flag during teardown
        // already sees false.
        this.isActive = false;
        super.onCleared();
    }

    /** The details' use case, under the names its readers give (app.callback2.LoadWarrantyDetailsCoroutine, app.ui7.ClickActionLambda kind 11). */
    public final GetWarrantyDetailsUseCase getWarrantyDetailsUseCase() {
        return this.getWarrantyDetailsUseCase;
    }

    /**
     * A second accessor returning the same details use case object as getWarrantyDetailsUseCase().
     */
    public final GetWarrantyDetailsUseCase getUseCase() {
        return this.getWarrantyDetailsUseCase;
    }

    /** The terms' use case, under the name app.callback2.LoadWarrantyDetailsCoroutine gives it. */
    public final GetWarrantyTermsAndConditionsUseCase getTermsAndConditionsUseCase() {
        return this.getWarrantyTermsAndConditionsUseCase;
    }

    public WarrantyDetailsViewModel(Dispatcher dispatcher, GetWarrantyDetailsUseCase getWarrantyDetailsUseCase, GetWarrantyTermsAndConditionsUseCase getWarrantyTermsAndConditionsUseCase, FlowViewModel flowViewModel, TimeFormatter timeFormatter, LabelResolver labelResolver, ExtendedWarrantySource extendedWarrantySource) {
        super(WarrantyDetailsState.instance, dispatcher, 1);
        this.getWarrantyDetailsUseCase = getWarrantyDetailsUseCase;
        this.getWarrantyTermsAndConditionsUseCase = getWarrantyTermsAndConditionsUseCase;
        this.flowViewModel = flowViewModel;
        this.timeFormatter = timeFormatter;
        this.labelResolver = labelResolver;
        this.extendedWarrantySource = extendedWarrantySource;
        // Visible if either the appliance or the profile warranty-info flag is on. Both are read
        // once, and the profile flag is read only when the appliance flag is false because ||
        // short-circuits.
        this.isWarrantyVisible = getWarrantyDetailsUseCase.featureFlags.getBooleanFeature(FeatureFlag.FLAG_CDI_APPLIANCE_WARRANTY_INFO_VISIBLE) || getWarrantyDetailsUseCase.featureFlags.getBooleanFeature(FeatureFlag.FLAG_CDI_PROFILE_WARRANTY_INFO_VISIBLE);
        // Both reads cast the flow's state to AppState and take values once. The model name field
        // stays reassignable, while the serial number is final.
        this.productModelName = WarrantyViewModelReads.productModelName((AppState) flowViewModel.getState());
        this.productSerialNumber = WarrantyViewModelReads.productSerialNumber((AppState) flowViewModel.getState());
        // The details text starts empty; the field is not final, so other code may replace it.
        this.warrantyDetailsText = "";
        this.unknownWarrantyDetailsKey = "Unknown.WarrantyDetails";
        // The three extended-warranty strings are resolved once here. Of them, only the feed body
        // may be reassigned afterwards.
        this.extendedWarrantyLabel = ResourceStrings.getString2(Keys.keyOf("ExtendedWarranty_Label"));
        this.extendedWarrantyFeedHeading = ResourceStrings.getString2(Keys.keyOf("ExtendedWarranty_FeedCard_Heading"));
        this.extendedWarrantyFeedBody = ResourceStrings.getString2(Keys.keyOf("ExtendedWarranty_FeedCard_Body"));
    }
}
