/*
 * The view model for the list of warranty infos, starting in the TileProvider state. It reads the
 * profile warranty-info flag once and takes the list items from the flow's AppState at
 * construction.
 */
package warranty;

import checkout.StatefulViewModel;
import app.config8.Dispatcher;
import app.connectivity2.FeatureFlag;
import app.connectivity2.LabelResolver;
import app.care.debugmenu.AppState;
import app.ui10.ScreenHelpers;
import app.viewmodel2.FlowViewModel;

import com.ixretra.oneapp.common.warranty.domain.usecase.GetWarrantyInfosListUseCase;

import java.util.List;

public final class WarrantyInfosListViewModel extends StatefulViewModel {
    public final GetWarrantyInfosListUseCase getWarrantyInfosListUseCase;
    public final boolean isProfileWarrantyVisible;
    public final LabelResolver labelResolver;
    public final List warrantyInfosList;

    public WarrantyInfosListViewModel(Dispatcher dispatcher, GetWarrantyInfosListUseCase getWarrantyInfosListUseCase, FlowViewModel flowViewModel, LabelResolver labelResolver) {
        super(TileProvider.instance, dispatcher, 1);
        this.getWarrantyInfosListUseCase = getWarrantyInfosListUseCase;
        this.labelResolver = labelResolver;
        this.isProfileWarrantyVisible = getWarrantyInfosListUseCase.featureFlags.getBooleanFeature(FeatureFlag.FLAG_CDI_PROFILE_WARRANTY_INFO_VISIBLE);
        // Throws ClassCastException unless the flow's state is an AppState. The items are taken
        // once, so later changes to that state are not picked up.
        this.warrantyInfosList = ScreenHelpers.getItems((AppState) flowViewModel.getState());
        // Gives the use case the very list reference this view model holds, so both read the same
        // list object.
        getWarrantyInfosListUseCase.warrantyInfosList = this.warrantyInfosList;
    }
}
