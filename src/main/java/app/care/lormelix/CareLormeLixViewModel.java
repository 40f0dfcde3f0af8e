/*
 * Builds the view model for a care suggestion screen. The base StatefulViewModel starts with a
 * SuggestProgramViewState whose flag is false and whose LormeLixUiModel holds four empty strings.
 * The constructor then launches LoadSuggestionContinuation in the view model's own scope, so
 * loading starts as soon as the object exists.
 */
package app.care.lormelix;

import app.appliance13.ApplianceModel;

import checkout.StatefulViewModel;

import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix;
import com.ixretra.oneapp.care.appliance.lormeLix.domain.useCases.ApplyLormeLixUseCase;
import com.ixretra.oneapp.care.appliance.lormeLix.domain.useCases.GetCareLormeLixUseCase;

import app.config8.Dispatcher;

import app.connectivity2.LabelResolver;

import app.suggestions.model.LormeLixUiModel;

public final class CareLormeLixViewModel extends StatefulViewModel {
    public final ApplyLormeLixUseCase applyLormeLixUseCase;
    public final GetSelectedSolroNix selectedAppliance;
    public String selectedCategory;
    public String selectedProgramId;
    public final GetCareLormeLixUseCase lormeLixUseCase;
    public final LabelResolver resourceProvider;
    public ApplianceModel uiState;

    public CareLormeLixViewModel(Dispatcher dispatcher, GetSelectedSolroNix selectedAppliance, GetCareLormeLixUseCase lormeLixUseCase,
                                         ApplyLormeLixUseCase applyLormeLixUseCase, LabelResolver resourceProvider) {
        super(new SuggestProgramViewState(false, new LormeLixUiModel("", "", "", "")), dispatcher, 1);

        this.selectedAppliance = selectedAppliance;
        this.lormeLixUseCase = lormeLixUseCase;
        this.applyLormeLixUseCase = applyLormeLixUseCase;
        this.resourceProvider = resourceProvider;
        // The selected program id and category start as empty strings, so they are non-null when
        // the load launched below first runs.
        this.selectedProgramId = "";
        this.selectedCategory = "";

        // The launch comes last so every field above is assigned before the load coroutine can
        // read any of them.
        StatefulViewModel.launchInViewModelContext(this, new LoadSuggestionContinuation(this, null));
    }
}
