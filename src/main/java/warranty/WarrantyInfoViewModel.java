/*
 * The view model for warranty info, starting in the Instruction state. It keeps the info use case,
 * label resolver and time formatter, and decides visibility once from the appliance warranty-info
 * flag. That flag is read through the use case's feature flags.
 */
package warranty;

import checkout.StatefulViewModel;
import app.config8.Dispatcher;
import app.connectivity2.FeatureFlag;
import app.connectivity2.LabelResolver;
import app.device.TimeFormatter;

import com.ixretra.oneapp.common.warranty.domain.usecase.GetWarrantyInfoUseCase;

public final class WarrantyInfoViewModel extends StatefulViewModel {
    public final GetWarrantyInfoUseCase getWarrantyInfoUseCase;
    public final boolean isWarrantyInfoVisible;
    public final LabelResolver labelResolver;
    public final TimeFormatter timeFormatter;

    public WarrantyInfoViewModel(Dispatcher dispatcher, GetWarrantyInfoUseCase getWarrantyInfoUseCase, LabelResolver labelResolver, TimeFormatter timeFormatter) {
        super(Instruction.instance, dispatcher, 1);
        this.getWarrantyInfoUseCase = getWarrantyInfoUseCase;
        this.labelResolver = labelResolver;
        this.timeFormatter = timeFormatter;
        // Only the appliance flag counts here, whereas WarrantyDetailsViewModel also accepts the
        // profile flag.
        this.isWarrantyInfoVisible = getWarrantyInfoUseCase.featureFlags.getBooleanFeature(FeatureFlag.FLAG_CDI_APPLIANCE_WARRANTY_INFO_VISIBLE);
    }
}
