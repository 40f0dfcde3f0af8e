/*
 * View model for a products screen. It starts in ProductsInitialState and keeps two flows: a
 * selection flow seeded with an empty list and a products flow seeded with null. Each mutable flow
 * is paired with a read-only StateFlow view for observers. At construction it reads the profile's
 * country code once, then launches two main-thread coroutines, one loading snippets and one
 * collecting appliance state.
 */
package app.appliance2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.care.debugmenu.AppState;
import app.config8.Dispatcher;
import app.country.Country;
import app.session2.StoreHolder;
import app.viewmodel2.FlowViewModel;

import checkout.StatefulViewModel;

import com.ixretra.oneapp.common.inAppPurchase.productsList.domain.usecase.GetProductsListUseCase;

import kotlin.collections.EmptyList;

public final class ProductsViewModel extends StatefulViewModel {
    public final FlowViewModel repository;

    public final GetProductsListUseCase productsUseCase;

    public final StoreHolder analytics;

    public final MutableStateFlow selectedState;

    public final StateFlow selectedStateFlow;

    public final MutableStateFlow productsState;

    public final StateFlow productsStateFlow;

    /**
     * Country code taken from the profile at construction, or null when the profile has no
     * country; it is not re-read if the profile changes later.
     */
    public String productCode;

    public boolean isLoading;

    /** The appliance whose products are shown; null until one is chosen. */
    public final MutableStateFlow currentApplianceId = StateFlowKt.MutableStateFlow(null);

    public ProductsViewModel(Dispatcher dispatcher, FlowViewModel repository, GetProductsListUseCase productsUseCase, StoreHolder analytics) {
        super(ProductsInitialState.INSTANCE, dispatcher, 1);
        this.repository = repository;
        this.productsUseCase = productsUseCase;
        this.analytics = analytics;

        MutableStateFlow selectedFlow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.selectedState = selectedFlow;
        this.selectedStateFlow = FlowKt.asStateFlow(selectedFlow);

        MutableStateFlow productsFlow = StateFlowKt.MutableStateFlow(null);
        this.productsState = productsFlow;
        this.productsStateFlow = FlowKt.asStateFlow(productsFlow);

        Country country = ((AppState) repository.getState()).getCoreState().getProfile().getCountry();
        this.productCode = country != null ? country.code : null;

        // Both coroutines are launched last, after the flows and productCode are assigned, so the
        // started blocks find them already set.
        StatefulViewModel.launchOnMain(this, new LoadApplianceSnippets(this, null));
        StatefulViewModel.launchOnMain(this, new ApplianceStateCollector(this, null));
    }
}
